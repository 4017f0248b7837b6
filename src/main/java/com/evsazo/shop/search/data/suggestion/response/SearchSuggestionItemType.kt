/*
 * Names the three kinds a suggestion item can be: category, query or product.
 */
package com.evsazo.shop.search.data.suggestion.response

enum class SearchSuggestionItemType {
    CATEGORY,
    QUERY,
    PRODUCT
}
