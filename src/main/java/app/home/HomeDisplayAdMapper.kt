/*
 * Maps a display ad response to HomeAdvertisementComponent, copying the ad position, unit
 * hierarchy and targeting values.
 */
package app.home

import app.deals.HomeAdvertisementComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeDisplayAdResponse

class HomeDisplayAdMapper(
    private val featureFlags: FeatureFlags,
) {
    private fun isM2InViewHome() = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    /**
     * The M2 id is dropped unless M2_IN_VIEW_HOME is on, but the display ad hook id is copied
     * whenever an M2 object exists.
     */
    fun map(response: HomeDisplayAdResponse) = HomeAdvertisementComponent(
        adPositionId = response.data.advertisement.adPositionId,
        adUnitHierarchy = response.data.advertisement.adUnitHierarchy,
        adTargetingValues = response.data.advertisement.adTargetingValues,
        m2Id = response.data.advertisement.m2?.id?.takeIf { isM2InViewHome() },
        m2HookId = response.data.advertisement.m2?.displayAdHookId
    )
}
