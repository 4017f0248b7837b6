/*
 * Maps a VelroVo response to HomeVelroVoComponent, copying its text fields, image, promo code and
 * url.
 */
package app.home

import app.deals.HomeVelroVoComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeVelroVoResponse

class HomeVelroVoMapper(
    private val featureFlags: FeatureFlags,
) {
    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * The M2 id is kept only when M2_IN_VIEW_HOME is on, and the flag is read only if the response
     * has an M2 id; the hook id is copied whenever an M2 object exists.
     */
    fun map(response: HomeVelroVoResponse) = HomeVelroVoComponent(
        title = response.data.title,
        subtitle = response.data.subtitle,
        disclaimer = response.data.disclaimer,
        imageUrl = response.data.imageUrl,
        promoCode = response.data.promoCode,
        url = response.data.url,
        m2Id = response.data.m2?.id?.takeIf { isM2InViewHome() },
        m2HookId = response.data.m2?.velroVoHookId,
    )
}
