/*
 * Builds SpecificationsViewModel by hand over a Retrofit service aimed at the Backend, with
 * tracking turned off. It collects the view model's specifications flow into a local variable and
 * flattens the specification names of the Content state, section by section. The names must be all
 * three at first, only "Summary" for " bluetooth " (spaces included), and all three again once the
 * query is cleared.
 */
package com.evsazo.shop.product.specifications.ui

import android.os.Looper
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.search.analytics.SearchProductSpecTracker
import app.search.analytics.TextChangeAction
import app.search2.SearchFilter
import app.specifications.ui.SpecificationsPageStateMapper
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import specifications.SpecificationsMapper
import specifications.SpecificationsRepository
import specifications.SpecificationsServices

@RunWith(RobolectricTestRunner::class)
class SpecificationsSearchTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theSearchNarrowsTheSpecificationsAndAnEmptySearchShowsAll() {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        // The Retrofit base URL is the backend's, and KotlinJsonAdapterFactory is added last, so
        // the Kotlin classes of the responses are read by reflection.
        val service = SpecificationsServices.createService(RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl))
        val viewModel = SpecificationsViewModel(
            noTracking,
            SpecificationsPageStateMapper(),
            SpecificationsRepository(Dispatchers.IO, SpecificationsMapper(), service),
            SearchFilter(),
            SavedStateHandle(mapOf("productId" to "p001")),
            SearchProductSpecTracker(noTracking),
        )
        // Holds the latest emitted state. It starts as Loading, so names() keeps polling until the
        // first Content arrives.
        var state: UiState = UiState.Loading
        // The collector runs in viewModelScope, which is dispatched on the main looper, so state
        // changes only while that looper is idled.
        viewModel.viewModelScope.launch { viewModel.specifications.collect { state = it } }
        // Polls up to 200 rounds, idling the main looper and sleeping 20 ms between rounds. It
        // returns the names of the first Content it sees. After a text change, it relies on the
        // idle at the start of the round to have already applied the filter.
        fun names(): List<String> {
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                (state as? UiState.Content)?.let { content ->
                    return content.specifications.specificationsSections.flatMap { section -> section.specifications.map { it.name } }
                }
                Thread.sleep(20)
            }
            // Fails with the last state seen, which shows whether the page stayed Loading or
            // reached another state.
            error("no specifications: $state")
        }

        assertEquals(listOf("Brand", "Category", "Summary"), names())
        viewModel.onAction(TextChangeAction(TextFieldValue(" bluetooth ")))
        assertEquals(listOf("Summary"), names())
        viewModel.onAction(TextChangeAction(TextFieldValue("")))
        assertEquals(listOf("Brand", "Category", "Summary"), names())
    }
}
