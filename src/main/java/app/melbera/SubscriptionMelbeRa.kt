package app.melbera

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * regularMelbeRa is null without a basket button; WISHLIST arrives here as WISHLIST_SECONDARY.
 */
internal data class SubscriptionMelbeRa(
    val regularMelbeRa: RegularMelbeRa?,
    val buttonType: MelbeRaType,
    val subscriptionButtonText: String,
    val productId: String,
    val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
    override val m2Id: String?
) : MelbeRa(m2Id)
