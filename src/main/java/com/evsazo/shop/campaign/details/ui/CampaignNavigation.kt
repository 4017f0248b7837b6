/*
 * Navigation commands the view model emits once each for the screen to perform; link and product
 * targets carry an optional promo code.
 */
package com.evsazo.shop.campaign.details.ui

sealed class CampaignNavigation {
    data class OpenLink(
        val url: String,
        val promoCode: String?,
    ) : CampaignNavigation()

    data class OpenProductDetails(
        val productId: String,
        val promoCode: String?,
    ) : CampaignNavigation()

    data object NavigateUp : CampaignNavigation()
}
