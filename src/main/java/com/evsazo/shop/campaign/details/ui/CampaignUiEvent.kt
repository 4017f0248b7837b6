/*
 * User actions passed to onEvent: clicks and BackArrow become navigation commands, Refresh
 * reloads, and a link click's promo code defaults to null.
 */
package com.evsazo.shop.campaign.details.ui

sealed class CampaignUiEvent {
    data class OnClick(
        val url: String,
        val promoCode: String? = null,
    ) : CampaignUiEvent()

    data class OnProductCardClick(
        val id: String,
        val promoCode: String?,
    ) : CampaignUiEvent()

    data object BackArrow : CampaignUiEvent()

    data object Refresh : CampaignUiEvent()
}
