/*
 * Describes one promotion label: title and type are required, while its text and both links may be
 * null.
 */
package com.evsazo.shop.product.detail.data.title

data class PromotionLabelComponentResponse(
    val text: String?,
    val title: String,
    val type: String,
    val retailActionLink: RetailActionLinkResponse?,
    val termsAndConditionsLink: LinkResponse?
)
