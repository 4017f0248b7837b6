package com.evsazo.shop.productlist.ui

import app.collections.PersistentList

sealed class ProductListState {
  data object Empty : ProductListState()

  /**
   * Lambdas take part in equals, so rebuilding callbacks makes otherwise identical states unequal.
   */
  data class Content(
    val items: PersistentList<ProductOrFilterUiState>,
    val filtersSelectedCount: Int?,
    val onFilterItemClick: (ProductOrFilterUiState.FilterUiState) -> Unit,
    val onActiveFilterItemClick: (ProductOrFilterUiState.FilterUiState) -> Unit,
    val onFilterButtonClick: () -> Unit
  ) : ProductListState()
}
