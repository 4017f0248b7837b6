/*
 * Bundles a flash deal's optional title, subtitle and promo code with its required image, link,
 * product tile and single-product flag as one immutable value.
 */
package com.evsazo.shop.campaign.details.data.response

import com.evsazo.shop.cms.productcarousel.data.ProductTileResponse
import com.evsazo.shop.response.ImageResponse

data class FlashDealResponse(
    val title: String?,
    val subtitle: String?,
    val promoCode: String?,
    val imageLink: ImageResponse,
    val link: LinkResponse,
    val isSingleProductDeal: Boolean,
    val product: ProductTileResponse
) {
    /**
     * The link wrapper itself is required, but its url may still be null.
     */
    data class LinkResponse(val url: String?)
}
