/*
 * Assembles SearchViewModel by hand from Retrofit services aimed at the test Backend, a no-op
 * tracker, an Experiments object with every variant off and, unless a test supplies another, a
 * ReviewStore that keeps nothing. Tests collect the view model's event, error and state flows on a
 * main-immediate scope before acting, then poll with awaitMain while idling the main looper. They
 * cover root categories and the routing of confirmed queries, the trimming of typed text, and a
 * stored search history kept newest first.
 */
package com.evsazo.shop.search.ui

import android.os.Looper
import app.analytics.noTracking
import app.category.nav.ContentState
import app.di.RetrofitFactory
import app.navigation11.NavigationRepository
import app.navigation11.NavigationServices
import app.repository.RemoteSearchSuggestionsDataSource
import app.repository.SearchSuggestion
import app.repository.SearchSuggestionsServiceFactory
import app.review.data.ReviewStore
import app.search3.Message
import app.search3.SearchOrigin
import app.search3.SearchSuggestionsAnalytics
import app.settings5.Experiment
import app.settings5.Experiments
import app.settings5.Variant
import backend.Backend
import com.evsazo.shop.navigation.model.NavigationItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.SearchSuggestionsViewModel
import searchhistory.SearchHistoryRepository

@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(Dispatchers.Main.immediate)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Saves and adds nothing and emits one empty list, so history-dependent behaviour needs the
     * real repository passed in the third test.
     */
    private val history = object : ReviewStore {
        override suspend fun save(p0: SearchSuggestion): Any = Unit
        override suspend fun add(p0: SearchSuggestion): Any = Unit
        override fun get() = flowOf(emptyList<SearchSuggestion>())
        override suspend fun load(): Any = Unit
    }
    private val tracker = noTracking
    /**
     * The experiments flow never emits, and isVariantActive answers false for every experiment and
     * variant.
     */
    private val experiments = object : Experiments {
        override val experiments = MutableSharedFlow<Set<Experiment>>()
        override suspend fun refresh() = Unit
        override fun isVariantActive(experiment: Experiment, variant: Variant) = false
        override fun toggleExperiment(experimentKey: String, variantName: String) = Unit
    }

    /**
     * The same store is given both to SearchSuggestionsViewModel and to SearchViewModel, so both
     * read one history.
     */
    private fun viewModel(history: ReviewStore = this.history): SearchViewModel {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val suggestions = RemoteSearchSuggestionsDataSource(SearchSuggestionsServiceFactory.createService(retrofit))
        return SearchViewModel(
            SearchSuggestionsViewModel(history, suggestions),
            history,
            NavigationRepository(NavigationServices.createService(retrofit)),
            SearchSuggestionsAnalytics(tracker),
            experiments,
        )
    }

    /**
     * Unlike a timed idle, idle() runs only tasks already due; the loop gives up after 5 s without
     * failing.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun showsTheRootCategoriesAndRoutesConfirmedQueries() {
        val viewModel = viewModel()
        val events = mutableListOf<SearchAction>()
        val errors = mutableListOf<Message>()
        var state: ContentState = ContentState.Loading
        // Collectors run on Main.immediate, so each starts at once and is subscribed before any
        // action below.
        scope.launch { viewModel.getEvents().collect { events += it } }
        scope.launch { viewModel.getErrorEventsFlow().collect { errors += it } }
        scope.launch { viewModel.getSearchState().collect { state = it } }

        awaitMain { state is ContentState.Content }
        val roots = (state as ContentState.Content).items.map { (it as NavigationItem).title }
        assertTrue(roots.isNotEmpty())

        // A 13-digit numeric query is expected to open a product list as a barcode search.
        viewModel.onQueryConfirmed("8712345678901")
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf(SearchAction.OpenProductList("8712345678901", searchType = SearchOrigin.BARCODE)), events)

        // Text that is not a code yields one error message and no second event, so events keeps
        // its single entry.
        viewModel.onQueryConfirmed("not a code")
        awaitMain { errors.isNotEmpty() }
        assertEquals(1, errors.size)
        assertEquals(1, events.size)
    }

    @Test
    fun aWhitespaceOnlyQueryIsIgnored() {
        val viewModel = viewModel()
        val events = mutableListOf<SearchAction>()
        scope.launch { viewModel.getEvents().collect { events += it } }

        // A blank query produces no event and surrounding spaces are trimmed; the check follows at
        // once with no waiting, so the event must reach the list without the main looper being
        // idled.
        viewModel.searchTyped("   ")
        viewModel.searchTyped(" headphones ")
        assertEquals(listOf(SearchAction.OpenProductList("headphones", searchType = SearchOrigin.TYPED)), events)
    }

    @Test
    fun searchesAreStoredNewestFirstAndOneCanBeRemoved() {
        // Uses the real SearchHistoryRepository so searches persist and come back through
        // getSuggestions.
        val viewModel = viewModel(SearchHistoryRepository(RuntimeEnvironment.getApplication()))
        val texts = { viewModel.getSuggestions().value.map { it.text } }

        viewModel.searchTyped("coffee")
        awaitMain { texts() == listOf("coffee") }
        viewModel.searchTyped("headphones")
        awaitMain { texts() == listOf("headphones", "coffee") }
        assertEquals(listOf("headphones", "coffee"), texts())

        // Deleting the first item, "headphones", leaves only the older "coffee".
        viewModel.deleteHistoryItem(viewModel.getSuggestions().value.first())
        awaitMain { texts() == listOf("coffee") }
        assertEquals(listOf("coffee"), texts())
    }
}
