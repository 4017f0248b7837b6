/*
 * Lists the navigation requests the product list view model emits for its screen: open a product,
 * show a markdown bottom sheet, or open a URL.
 */
package com.evsazo.shop.productlist.simpleshop.ui

import app.markdown.MarkdownUIModel
import app.navigation6.NavigationContext
import app.url.UrlEvent

sealed class ProductListNavigation {
    data class OpenProduct(
        val productId: String,
        val navigationContext: NavigationContext?,
    ) : ProductListNavigation()

    data class OpenBottomSheet(
        val markdown: MarkdownUIModel,
    ) : ProductListNavigation()

    data class OpenUrl(
        val urlEvent: UrlEvent,
        val popBackStack: Boolean = false,
    ) : ProductListNavigation()
}
