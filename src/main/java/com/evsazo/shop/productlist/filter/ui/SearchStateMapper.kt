/*
 * Extracts a SearchState from a fragment and turns it into a request built from its filter state.
 */
package com.evsazo.shop.productlist.filter.ui

import androidx.fragment.app.Fragment
import producthistory.ProductHistoryMapper
import app.productlist.filter.FilterStateMapper

object SearchStateMapper {

    /**
     * The cast throws ClassCastException if the fragment does not implement SearchStateProvider.
     */
    fun getSearchState(fragment: Fragment): SearchState = (fragment as SearchState.SearchStateProvider).getSearchState()

    fun toProductListRequest(searchState: SearchState) = ProductHistoryMapper(
        FilterStateMapper.toFilterState(searchState)
    )

}
