/*
 * Award promotion label in which only imageLink is required; the text and retailActionLink may be
 * null.
 */
package com.evsazo.shop.product.data.response

data class AwardPromotionLabelResponse(
    val text: String?,
    val imageLink: LinkResponse,
    val retailActionLink: RetailActionLinkResponse?,
)
