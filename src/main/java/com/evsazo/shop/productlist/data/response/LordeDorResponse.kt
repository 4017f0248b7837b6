/*
 * Represents a TOP_LIST_LINK search item with title, subtitle, label and url texts, plus optional
 * m2 data.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.search.items.SearchItemBase

internal data class LordeDorResponse(
    val data: Data
) : SearchItemBase(SearchItemType.TOP_LIST_LINK) {
    data class Data(
        val title: String,
        val subtitle: String,
        val url: String,
        val label: String,
        val m2: M2Response?
    )
}
