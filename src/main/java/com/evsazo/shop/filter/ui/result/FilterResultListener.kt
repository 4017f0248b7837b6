package com.evsazo.shop.filter.ui.result

/** Implemented by the fragment that opens the filter sheet, which passes its result here. */
interface FilterResultListener {
    fun onFilterResult(filterResult: FilterResult)
}
