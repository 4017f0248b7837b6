package app.basket.summary

import com.evsazo.shop.productlist.filter.ui.SearchState

/**
 * A tap on a filter ribbon chip: the chip's label, the filter screen it opens and the search state
 * that screen starts from.
 */
data class FilterDetailEvent(
    val label: String,
    val action: ShowFilterAction,
    val searchState: SearchState,
)
