/*
 * Models a search item tagged QUICK_CATEGORIES: a header plus quick filters.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.search.items.SearchItemBase

data class QuickFilterResponse(val data: Data) : SearchItemBase(SearchItemType.QUICK_CATEGORIES) {

    data class Data(
        val header: String,
        val filters: List<QuickFilter>,
    )

    /**
     * Each filter requires a title and url; its subtitle and M2 payload may be null.
     */
    data class QuickFilter(
        val title: String,
        val subtitle: String?,
        val url: String,
        val m2: M2Response?
    )
}
