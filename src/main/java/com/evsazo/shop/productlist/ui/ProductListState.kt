/*
 * Holds the filter bar either as Empty or as a Content snapshot with chips, an optional selected
 * count and click callbacks.
 */
package com.evsazo.shop.productlist.ui

import app.basket.summary.FilterActiveItemModel
import app.basket.summary.FilterChip
import kotlinx.collections.immutable.PersistentList

sealed class ProductListState {
  data object Empty : ProductListState()

  /**
   * Lambdas compare by reference, so two equal-looking Content values are equal only if they share
   * the same callback instances.
   */
  data class Content(
    val items: PersistentList<FilterChip>,
    val filtersSelectedCount: Int?,
    val onFilterItemClick: (FilterChip) -> Unit,
    val onActiveFilterItemClick: (FilterActiveItemModel) -> Unit,
    val onFilterButtonClick: () -> Unit,
    val infoState: tooltip2.TooltipState? = null,
  ) : ProductListState()
}
