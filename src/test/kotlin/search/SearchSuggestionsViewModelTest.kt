package search

import app.di.RetrofitFactory
import app.repository.RemoteSearchSuggestionsDataSource
import app.repository.SearchSuggestion
import app.repository.SearchSuggestionsServiceFactory
import app.review.data.ReviewStore
import backend.Backend
import com.squareup.moshi.Moshi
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
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    private val history = object : ReviewStore {
        override suspend fun save(p0: SearchSuggestion): Any = Unit
        override suspend fun add(p0: SearchSuggestion): Any = Unit
        override fun get(): Flow<List<SearchSuggestion>> =
            flowOf(listOf(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("coffee beans"), SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("camera bag")))
        override suspend fun load(): Any = Unit
    }

    @Test
    fun suggestionsFollowTheTypedTextWithMatchingHistoryFirst() = runBlocking {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val service = SearchSuggestionsServiceFactory.createService(
            RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl),
        )
        val viewModel = SearchSuggestionsViewModel(history, RemoteSearchSuggestionsDataSource(service))
        viewModel.collectHistory()

        viewModel.updateSuggestions("coffee")
        val coffee = viewModel.suggestions.value
        assertEquals(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("coffee beans"), coffee.first())
        assertTrue(coffee.drop(1).isNotEmpty() && coffee.drop(1).all { it.text.contains("coffee", ignoreCase = true) })

        viewModel.updateSuggestions("camera")
        val camera = viewModel.suggestions.value
        assertEquals(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("camera bag"), camera.first())
        assertTrue(camera.drop(1).any { it is SearchSuggestion.Product && it.text.contains("camera", ignoreCase = true) })
    }
}
