/*
 * Turns each search suggestion into the action that opens it, tagging product-list searches with
 * whether they came from history or from remote suggestions.
 */
package com.evsazo.shop.search.ui

import app.search3.SearchOrigin
import app.repository.SearchSuggestion

/**
 * Query suggestions pass only their text, while category suggestions also pass their categoryId,
 * and each kind gets its own SearchOrigin. A product opens directly by its id, so no origin is
 * kept.
 */
fun SearchSuggestion.toSearchAction() = when (this) {
    is SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion ->
        SearchAction.OpenProductList(
                query = text,
                searchType = SearchOrigin.HISTORY_QUERY
            )
    is SearchSuggestion.QuerySuggestion.RemoteQuerySuggestion ->
        SearchAction.OpenProductList(
                query = text,
                searchType = SearchOrigin.SUGGESTED_QUERY
            )
    is SearchSuggestion.CategorizedSuggestion.HistoricCategorySuggestion ->
        SearchAction.OpenProductList(
                query = text,
                categoryId = categoryId,
                searchType = SearchOrigin.HISTORY_CATEGORY
            )
    is SearchSuggestion.CategorizedSuggestion.RemoteCategorySuggestion ->
        SearchAction.OpenProductList(
                query = text,
                categoryId = categoryId,
                searchType = SearchOrigin.SUGGESTED_CATEGORY
            )
    is SearchSuggestion.Product -> SearchAction.OpenProduct(productId)
}
