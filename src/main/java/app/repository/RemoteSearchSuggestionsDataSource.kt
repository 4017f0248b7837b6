/*
 * Fetches search suggestions for a query from the service and maps them, returning an empty list
 * if anything throws.
 */
package app.repository

class RemoteSearchSuggestionsDataSource(
    private val searchSuggestionsService: SearchSuggestionsService,
) : DataSource {

    override suspend fun fetch(query: String): List<SearchSuggestion> =
        runCatching {
            with(SearchSuggestion) { searchSuggestionsService.getSearchSuggestions(query).toSuggestions() }
        }
            .getOrDefault(emptyList())
}
