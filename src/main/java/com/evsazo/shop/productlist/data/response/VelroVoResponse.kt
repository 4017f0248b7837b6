/*
 * Models a search item tagged PROMOTIONAL_BANNER, carrying one Data record.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.search.items.SearchItemBase

data class VelroVoResponse(val data: Data) : SearchItemBase(SearchItemType.PROMOTIONAL_BANNER) {

    /**
     * Title, subtitle, url and image url are required; the promo parameter, disclaimer and M2
     * payload may be null.
     */
    data class Data(
        val title: String,
        val subtitle: String,
        val promoParameter: String?,
        val disclaimer: String?,
        val url: String,
        val imageUrl: String,
        val m2: M2Response?
    )
}
