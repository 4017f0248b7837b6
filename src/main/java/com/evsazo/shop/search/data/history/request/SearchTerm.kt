/*
 * Wraps one search string in a data class compared by value.
 */
package com.evsazo.shop.search.data.history.request

data class SearchTerm(val searchTerm: String)
