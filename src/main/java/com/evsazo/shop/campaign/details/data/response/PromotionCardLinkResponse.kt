/*
 * Pairs a custom URL link with a retail action link carrying an integer action id and text, with
 * no field allowed to be null.
 */
package com.evsazo.shop.campaign.details.data.response

data class PromotionCardLinkResponse(
    val customLink: CustomLink,
    val retailActionLink: RetailActionLink
) {
    data class CustomLink(val url: String)

    data class RetailActionLink(
        val actionId: Int,
        val text: String
    )
}
