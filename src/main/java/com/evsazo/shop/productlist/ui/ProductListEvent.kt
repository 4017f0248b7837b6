/*
 * Models the one-off actions the product list can request as a closed set of cases. A `when` over
 * ProductListEvent can therefore cover every case without an else branch. Cases without data are
 * singletons, and the rest carry what their handler needs.
 */
package com.evsazo.shop.productlist.ui

import com.evsazo.shop.productlist.filter.ui.SearchState
import app.basket.summary.FilterDetailEvent
import app.markdown.MarkdownUIModel
import app.navigation6.NavigationContext
import app.url.UrlEvent

sealed class ProductListEvent {
  /**
   * navigationContext is nullable, so a product can be opened without any context.
   */
  data class OpenProduct(val productId: String, val navigationContext: NavigationContext?) :
    ProductListEvent()

  data class OpenUrl(val urlEvent: UrlEvent, val popBackStack: Boolean = false) : ProductListEvent()

  data object OpenSearch : ProductListEvent()

  data class OpenFilters(val searchState: SearchState) : ProductListEvent()

  data object NavigateUp : ProductListEvent()

  data class OpenFilterDetails(val filterDetailEvent: FilterDetailEvent) : ProductListEvent()

  data class OpenBottomSheet(val markdown: MarkdownUIModel) : ProductListEvent()

  data class ShowShareDialog(val url: String) : ProductListEvent()
}
