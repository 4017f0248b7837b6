/*
 * Builds the look summary view model over a Retrofit service pointed at a local backend and walks
 * the category tree. The root lists electronics and choosing headphones moves down. Two backs then
 * return through electronics to the root, and a third back leaves. State and navigation events are
 * collected on the view model's own scope, and a polling helper idles the main looper until the
 * wanted category is selected.
 */
package com.evsazo.shop.shopdelook.summary.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.noTracking
import app.categories.GeCategoriesInteractor
import app.di.RetrofitFactory
import app.interactor.LookInteractor
import app.interactor.LookService
import app.jalroren.LookPagerProvider
import app.jalroren.ShopDeLookTracker
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Shop the look's categories from the backend; a category is chosen, back goes up one level, then leaves. */
@RunWith(RobolectricTestRunner::class)
class LookSummaryViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aChosenCategoryAndBackUpToTheRootThenOut() {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val service = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl).create(LookService::class.java)
        val viewModel = LookSummaryViewModel(ShopDeLookTracker(noTracking), GeCategoriesInteractor(service),
            LookPagerProvider(LookInteractor(service)), SavedStateHandle())
        var state: LookSummaryUiState = LookSummaryUiState.Loading
        val actions = mutableListOf<LookSummaryAction>()
        // state keeps only the latest value, while actions keeps every navigation event in order.
        viewModel.viewModelScope.launch { viewModel.state.collect { state = it } }
        viewModel.viewModelScope.launch { viewModel.navigationEvents.collect { actions += it } }
        fun selected(id: String): LookSummaryUiState.Success {
            // Up to 200 rounds of idling and 20 ms sleeps, about four seconds plus idling; the
            // return inside the inline repeat leaves selected itself with the first success state
            // on the wanted category.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                (state as? LookSummaryUiState.Success)?.takeIf { it.selectedCategory.id == id }?.let { return it }
                Thread.sleep(20)
            }
            // On timeout the message names the wanted id and the last state seen.
            error("not on $id: $state")
        }

        assertTrue(selected("shop-de-look").categories.map { it.id }.contains("electronics"))
        viewModel.onCategoryAction(CategoryAction.CategorySelected("headphones"))
        selected("headphones")
        viewModel.onLookSummaryEvent(LookSummaryEvent.Back)
        selected("electronics")
        viewModel.onLookSummaryEvent(LookSummaryEvent.Back)
        selected("shop-de-look")
        viewModel.onLookSummaryEvent(LookSummaryEvent.Back)
        shadowOf(Looper.getMainLooper()).idle()
        // Only the last back, at the root, may emit; exactly one NavigateUp means the earlier
        // backs moved within the tree without navigating.
        assertEquals(listOf<LookSummaryAction>(LookSummaryAction.NavigateUp), actions)
    }
}
