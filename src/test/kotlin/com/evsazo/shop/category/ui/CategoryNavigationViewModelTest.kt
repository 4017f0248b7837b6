/*
 * Builds a CategoryNavigationViewModel against the backend and collects its events in a
 * main-thread scope. It waits for Content and invokes the first entry's click handler directly. It
 * then checks the single NavigateToUrl event, the one tracked action, and that back is not
 * consumed. The scope belongs to the test and is cancelled in tearDown.
 */
package com.evsazo.shop.category.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.TrackingRecorder
import app.category.nav.CategoryNavigationStore
import app.category.nav.NavigationAnalytics
import app.di.RetrofitFactory
import app.navigation11.NavigationRepository
import app.navigation11.NavigationServices
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryNavigationViewModelTest {
    private val backend = Backend().start()
    /**
     * Main.immediate runs the collector without re-dispatching when already on the main thread, as
     * Robolectric tests are, so events emitted during the click are collected before the asserts.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        // Cancelling ends the collect launched in the test, which would otherwise never finish.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun tappingASubcategoryOpensItsPageAndBackLeavesTheTree() {
        val tracker = TrackingRecorder()
        val tracked = tracker.actions
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        val viewModel = CategoryNavigationViewModel(
            NavigationRepository(NavigationServices.createService(retrofit)),
            CategoryNavigationStateMapper(backend.baseUrl),
            NavigationAnalytics(tracker),
            CategoryNavigationStore(),
            SavedStateHandle(mapOf("ARG_CATEGORY_NAVIGATION_ID" to 1L)),
        )
        val events = mutableListOf<CategoryNavigationEvent.Action>()
        // Collection starts before loading, so no action emitted afterwards is missed.
        scope.launch { viewModel.events.collect { events += it } }

        // Polls for up to 5 seconds, idling the main looper and sleeping 10 ms each round.
        val until = System.currentTimeMillis() + 5_000
        while (viewModel.state.value !is CategoryNavigationState.Content && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Takes the first content item across all sections; the cast assumes it is a
        // NavigationEntry.
        val entry = (viewModel.state.value as CategoryNavigationState.Content).items.flatMap { it.contentItems }.first() as navigation.NavigationEntry
        // The cast to a function type is unchecked because the parameter type is erased at
        // runtime.
        @Suppress("UNCHECKED_CAST")
        (entry.onClick as (com.evsazo.shop.navigation.model.NavigationItem) -> Unit)(entry.navigationItem)

        // single() fails unless exactly one event arrived, and the cast fails if that event is not
        // NavigateToUrl.
        val url = (events.single() as CategoryNavigationEvent.Action.NavigateToUrl).url
        assertEquals(entry.navigationItem.url, url)
        assertEquals(1, tracked.size)
        // false means the view model did not consume back, leaving it to the host.
        assertFalse(viewModel.handleBackPress())
    }
}
