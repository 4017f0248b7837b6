/*
 * Declares the Retrofit endpoint that fetches catalog search suggestions, sending the given text
 * as the query URL parameter.
 */
package app.repository

import com.evsazo.shop.search.data.suggestion.response.SearchSuggestionsResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchSuggestionsService {

    @GET(value = "app/v3/catalog/search-suggestions")
    suspend fun getSearchSuggestions(
        @Query(
            value = "query",
        ) query: String,
    ): SearchSuggestionsResponse
}
