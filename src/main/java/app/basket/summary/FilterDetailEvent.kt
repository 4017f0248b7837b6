package app.basket.summary

import com.evsazo.shop.productlist.filter.ui.SearchState

/**
 * A tap on a filter ribbon chip: its filter id, the filter screen it opens and the search state
 * that screen starts from.
 */
data class FilterDetailEvent(
    val filterId: String,
    val action: ShowFilterAction,
    val searchState: SearchState,
)
