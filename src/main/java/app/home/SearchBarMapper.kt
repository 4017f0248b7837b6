/*
 * Maps the search bar response to its M2 identifiers, gating the id on the M2_IN_VIEW_HOME flag.
 */
package app.home

import app.deals.HomeSearchBarComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.data.response.HomeSearchBarResponse

class SearchBarMapper(
    private val featureFlags: FeatureFlags
) {
    private fun isM2InViewEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_IN_VIEW_HOME)

    fun map(response: HomeSearchBarResponse): HomeSearchBarComponent = with(response.data) {
        // The data itself may be null, in which case both fields are null and the flag is not
        // consulted.
        HomeSearchBarComponent(
            m2Id = this?.m2?.id?.takeIf { isM2InViewEnabled() },
            m2HookId = this?.m2?.searchBarHookId
        )
    }
}
