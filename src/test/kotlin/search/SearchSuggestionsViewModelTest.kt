/*
 * Drives SearchSuggestionsViewModel against a local backend and a fixed in-memory history. It
 * checks that typed text yields the matching history entry first and backend suggestions after it,
 * and that category suggestions turn into category-scoped product-list actions. Each test builds
 * its own view model through viewModel(), which wires Moshi, Retrofit and the remote data source
 * to the backend's base address.
 */
package search

import app.di.RetrofitFactory
import app.repository.RemoteSearchSuggestionsDataSource
import app.repository.SearchSuggestion
import app.repository.SearchSuggestionsServiceFactory
import app.review.data.ReviewStore
import app.search3.SearchOrigin
import backend.Backend
import com.squareup.moshi.Moshi
import com.evsazo.shop.search.ui.SearchAction
import com.evsazo.shop.search.ui.toSearchAction
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsViewModelTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own backend here, and
     * tearDown stops it.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * A history of two past queries. Save, add and load do nothing, so the history never changes
     * during a test.
     */
    private val history = object : ReviewStore {
        override suspend fun save(p0: SearchSuggestion): Any = Unit
        override suspend fun add(p0: SearchSuggestion): Any = Unit
        override fun get(): Flow<List<SearchSuggestion>> =
            flowOf(listOf(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("coffee beans"), SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("camera bag")))
        override suspend fun load(): Any = Unit
    }

    private fun viewModel(): SearchSuggestionsViewModel {
        // addLast places the reflective Kotlin adapter after Moshi's built-in adapters.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val service = SearchSuggestionsServiceFactory.createService(
            RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl),
        )
        return SearchSuggestionsViewModel(history, RemoteSearchSuggestionsDataSource(service))
    }

    @Test
    fun suggestionsFollowTheTypedTextWithMatchingHistoryFirst() = runBlocking {
        val viewModel = viewModel()
        // History is collected before any typing, since the first assertion needs "coffee beans"
        // at the head of the list.
        viewModel.collectHistory()

        viewModel.updateSuggestions("coffee")
        // The list is read straight after the call, so the test expects it to be updated for
        // "coffee" by then.
        val coffee = viewModel.suggestions.value
        assertEquals(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("coffee beans"), coffee.first())
        // Everything after the history entry must be non-empty and contain "coffee" in any letter
        // case.
        assertTrue(coffee.drop(1).isNotEmpty() && coffee.drop(1).all { it.text.contains("coffee", ignoreCase = true) })

        viewModel.updateSuggestions("camera")
        val camera = viewModel.suggestions.value
        assertEquals(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("camera bag"), camera.first())
        assertTrue(camera.drop(1).any { it is SearchSuggestion.Product && it.text.contains("camera", ignoreCase = true) })
    }

    /** A category suggestion searches the typed text inside a category where it finds products. */
    @Test
    fun aCategorySuggestionSearchesTheTypedTextInItsCategory() = runBlocking {
        val viewModel = viewModel()
        // History is not collected here; only the categorized suggestions are checked.
        viewModel.updateSuggestions("camera")

        val actions = viewModel.suggestions.value.filterIsInstance<SearchSuggestion.CategorizedSuggestion>().map { it.toSearchAction() }
        // Exactly two category suggestions, for ids "12" and "13" in that order. Each searches
        // "camera" with SUGGESTED_CATEGORY as its origin.
        assertEquals(listOf("12", "13").map { SearchAction.OpenProductList(query = "camera", categoryId = it, searchType = SearchOrigin.SUGGESTED_CATEGORY) }, actions)
    }
}
