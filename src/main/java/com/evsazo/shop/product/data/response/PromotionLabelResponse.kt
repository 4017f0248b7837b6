/*
 * Holds one promotion label's title and type, with optional text and two optional links.
 */
package com.evsazo.shop.product.data.response

data class PromotionLabelResponse(
    val title: String,
    val type: String,
    val text: String?,
    val termsAndConditionsLink: LinkResponse?,
    val retailActionLink: RetailActionLinkResponse?
)
