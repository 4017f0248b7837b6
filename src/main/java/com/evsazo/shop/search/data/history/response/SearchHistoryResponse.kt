/*
 * Holds a read-only list of strings, possibly empty, compared by value.
 */
package com.evsazo.shop.search.data.history.response

data class SearchHistoryResponse(val searchHistory: List<String>)
