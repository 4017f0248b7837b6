package com.evsazo.shop.campaign.details.data.response

import app.image.mapImage
import app.product.mapProduct
import campaign.FlashDealData

/**
 * A link without a url maps to null rather than to a Link with no target.
 */
fun FlashDealResponse.LinkResponse.mapLink(): FlashDealData.Link? =
    url?.let { FlashDealData.Link(url = it) }

fun FlashDealResponse.mapFlashDeal(): FlashDealData = FlashDealData(
    title = this.title,
    subtitle = this.subtitle,
    promoCode = this.promoCode,
    imageLink = this.imageLink.mapImage(),
    link = this.link.mapLink(),
    isSingleProductDeal = this.isSingleProductDeal,
    product = this.product.mapProduct(),
)
