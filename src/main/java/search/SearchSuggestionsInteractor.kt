package search

import app.repository.SearchSuggestion
import kotlinx.coroutines.flow.StateFlow

/**
 * The search history and the suggestions for the typed query, as the search screen shows them.
 */
interface SearchSuggestionsInteractor {
    val history: StateFlow<List<SearchSuggestion>>
    val suggestions: StateFlow<List<SearchSuggestion>>

    suspend fun collectHistory()

    suspend fun updateSuggestions(query: String)
}
