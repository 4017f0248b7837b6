/*
 * Maps the promotions banner to its promo code plus M2 identifiers, keeping the id only while
 * M2_IN_VIEW_HOME is enabled.
 */
package app.home

import app.deals.HomePromotionsBannerComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomePromotionsBannerResponse

class PromotionsBannerMapper(
    private val featureFlags: FeatureFlags
) {

    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(response: HomePromotionsBannerResponse): HomePromotionsBannerComponent = with(response.data) {
        // With no m2 data both identifiers are null; with m2 data and the flag off, only m2HookId
        // is set.
        HomePromotionsBannerComponent(
            promoCode = promoCode,
            m2Id = m2?.id?.takeIf { isM2InViewEnabled() },
            m2HookId = m2?.promotionsBannerHookId
        )
    }
}
