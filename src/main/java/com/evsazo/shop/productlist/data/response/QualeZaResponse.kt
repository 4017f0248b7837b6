/*
 * Models a brand banner search item whose payload carries brand details, title and subtitle texts,
 * an image, a link and paired color values.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.search.items.SearchItemBase

data class QualeZaResponse(
    val data: Data,
) : SearchItemBase(SearchItemType.BRAND_BANNER) {

    data class Data(
        val brand: Brand,
        val title: String,
        val titleColor: BrandColor,
        val subtitle: String,
        val subtitleColor: BrandColor,
        val backgroundColor: BrandColor,
        val imageUrl: String,
        val linkUrl: String,
        val m2: M2Response?,
    )

    data class Brand(
        val title: String,
        val logoUrl: String,
        val logoAspectRatio: Float?,
    )

    /**
     * Holds one string for the light variant and one for the dark variant, and nothing here checks
     * their format.
     */
    data class BrandColor(
        val light: String,
        val dark: String,
    )
}
