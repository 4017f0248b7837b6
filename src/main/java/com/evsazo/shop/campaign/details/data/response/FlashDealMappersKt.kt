package com.evsazo.shop.campaign.details.data.response

import app.image.mapImage
import app.product.mapProduct
import campaign.FlashDealData

/**
 * A link without a url maps to null rather than to a Link2 with no target.
 */
fun FlashDealResponse.LinkResponse.mapLink(): FlashDealData.Link2? =
    url?.let { FlashDealData.Link2(url = it) }

fun FlashDealResponse.mapFlashDeal(): FlashDealData = FlashDealData(
    title = this.title,
    subtitle = this.subtitle,
    promoCode = this.promoCode,
    image = this.imageLink.mapImage(),
    link = this.link.mapLink(),
    isSingleProductDeal = this.isSingleProductDeal,
    product = this.product.mapProduct(),
)
