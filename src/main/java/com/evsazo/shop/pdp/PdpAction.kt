/*
 * Defines the closed set of one-shot actions the product detail page can request: opening URLs,
 * previews or destinations, going back, and showing dialogs or sheets. A `when` that must cover
 * every PdpAction has to handle each of these subclasses.
 */
package com.evsazo.shop.pdp

import app.analytics.adobe.AdobeAnalyticsAction
import app.navigation4.Destination2
import app.product.sustainability2.SustainabilityInfo
import delivery.extras.ExtraDeliveryOptions
import promotion.PromotionDialog

sealed class PdpAction {
    /**
     * hookId and promoCode default to null, so a caller with only a URL can pass it alone.
     */
    data class NavigateToUrl(
        val url: String,
        val hookId: String? = null,
        val promoCode: String? = null
    ) : PdpAction()

    data class NavigateToBookPreview(val previewUrl: String) : PdpAction()

    /**
     * Unlike NavigateToUrl, hookId has no default here and must be passed, even as null.
     */
    data class SustainabilityAssortmentUrl(val url: String, val hookId: String?) : PdpAction()

    data object NavigateBack : PdpAction()

    data class NavigateTo(val destination: Destination2) : PdpAction()

    data class SustainabilityInfoPage(val state: SustainabilityInfo) : PdpAction()

    data class ShowShareDialog(val shareUrl: String) : PdpAction()

    data class ShowExtraDeliveryOptionsDialog(val extraDeliveryOptions: ExtraDeliveryOptions) :
        PdpAction()

    data class ShowPromotionDialog(val promotionDialog: PromotionDialog) : PdpAction()

    data class ShowMarkdownBottomSheet(
        val title: String,
        val description: String
    ) : PdpAction()

    data class LoginAndSetAlertEnabled(
        val productId: String,
        val isEnabled: Boolean,
        val measurement: AdobeAnalyticsAction?
    ) : PdpAction()

}
