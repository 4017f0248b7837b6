/*
 * Describes one suggestion, with every field nullable, so each one may be absent.
 */
package com.evsazo.shop.search.data.suggestion.response

data class SearchSuggestionsResponseItem(
    val id: String?,
    val label: String?,
    val type: SearchSuggestionItemType?,
    val imageUrl: String?,
    val explicitContent: Boolean?
)
