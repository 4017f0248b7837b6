/*
 * Keeps two observable lists of search suggestions: a history snapshot loaded from the review
 * store, and a per-query list that merges matching history with fetched suggestions.
 * collectHistory should run before updateSuggestions, because the filtering reads whatever history
 * is currently held, which is empty until then.
 */
package search

import app.repository.DataSource
import app.repository.SearchSuggestion
import app.review.data.ReviewStore
import dispatchers.AppDispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SearchSuggestionsViewModel(
    private val historyRepository: ReviewStore,
    private val suggestionRepository: DataSource,
) : SearchSuggestionsInteractor {
    private val historyFlow = MutableStateFlow<List<SearchSuggestion>>(emptyList())
    private val suggestionsFlow = MutableStateFlow<List<SearchSuggestion>>(emptyList())

    override val history: MutableStateFlow<List<SearchSuggestion>>
        get() = historyFlow
    override val suggestions: MutableStateFlow<List<SearchSuggestion>>
        get() = suggestionsFlow

    override suspend fun collectHistory() {
        // Takes only the first emission of the stored history, so later store changes appear only
        // after another call.
        historyFlow.emit(historyRepository.get().first())
    }

    override suspend fun updateSuggestions(query: String) {
        withContext(AppDispatchers.dispatcher()) {
            // Matching history entries come first, followed by the fetched suggestions
            val currentHistory = historyFlow.value.filter { it.text.contains(query) }
            val suggestions = fetchSuggestions(query)
            // Plain concatenation with case-sensitive matching: query "ca", history ["cat"] and
            // fetched ["car"] give ["cat", "car"], and duplicates are kept.
            suggestionsFlow.emit(currentHistory + suggestions)
        }
    }

    private suspend fun fetchSuggestions(query: String): List<SearchSuggestion> {
        return suggestionRepository.fetch(query)
    }
}
