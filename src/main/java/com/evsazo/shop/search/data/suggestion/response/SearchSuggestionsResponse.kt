/*
 * Holds suggestion items in a nullable list, so callers must handle null and empty.
 */
package com.evsazo.shop.search.data.suggestion.response

data class SearchSuggestionsResponse(val suggestions: List<SearchSuggestionsResponseItem>?)
