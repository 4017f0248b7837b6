/*
 * Closed set of destinations a search screen can open; being sealed, a when expression over it
 * needs no else branch.
 */
package com.evsazo.shop.search.ui

import app.search3.SearchOrigin

/**
 * The possible search routes.
 */
sealed class SearchAction {
    /**
     * Every field defaults to null, so callers fill in only the ones they know.
     */
    data class OpenProductList(
        val query: String? = null,
        val categoryCode: String? = null,
        val categoryId: String? = null,
        val searchType: SearchOrigin? = null
    ) : SearchAction()

    data class OpenProduct(val productId: String) : SearchAction()
    data class OpenCategoryItem(val categoryId: Long) : SearchAction()
    data class OpenUrl(val url: String) : SearchAction()
    data object OpenSettings : SearchAction()
}
