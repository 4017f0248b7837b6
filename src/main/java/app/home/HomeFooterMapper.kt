/*
 * Maps a footer response to HomeFooterComponent, copying title, subtitle, action and promo code.
 */
package app.home

import app.deals.HomeFooterComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeFooterResponse

class HomeFooterMapper(
    private val featureFlags: FeatureFlags,
) {
    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * The M2 id survives only when M2_IN_VIEW_HOME is on; the promotions button hook id is copied
     * whenever an M2 object exists.
     */
    fun map(response: HomeFooterResponse) = HomeFooterComponent(
        title = response.data.title,
        subtitle = response.data.subtitle,
        action = response.data.action,
        promoCode = response.data.promoCode,
        m2Id = response.data.m2?.id?.takeIf { isM2InViewHome() },
        m2HookId = response.data.m2?.promotionsButtonHookId,
    )
}
