/*
 * Describes one product tile: id, optional title and promo code, image, best offer, and optional
 * M2 data.
 */
package com.evsazo.shop.cms.productcarousel.data

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.response.ImageResponse

data class ProductTileResponse(
    val id: String,
    val title: String?,
    val promoCode: String?,
    val imageLink: ImageResponse,
    val bestOffer: BestOfferResponse,
    val m2: M2Response? = null,
)
