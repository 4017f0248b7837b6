/*
 * Sends analytics for the Home screen. Adobe actions and the screen view go through the injected
 * tracker with `pageParams("Home")` merged with event-specific entries. Banner renders are logged
 * to `M2Analytics` only when a feature flag is on. Apart from the two injected dependencies the
 * class keeps no state, so its methods can be called in any order.
 */
package app.home2

import app.deals.HomeAdvertisementComponent as Advertisement
import analytics.m2.M2Analytics
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.deals.HomeAdvertisementComponent
import app.deals.HomeCampaignComponent
import app.deals.HomeComponent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags

class HomeAnalyticsTracker(
    private val tracker: AnalyticsTracker,
    private val featureFlags: FeatureFlags,
) {

    fun trackHomePromo() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    name = "Home",
                    contextData = pageParams("Home") + mapOf(
                        "promoCode" to "home_display_advertising",
                    ),
                ),
            ),
        )
    }

    fun trackBannerAdvertisement(advertisement: Advertisement) {
        // Returns early when the flag is off. An advertisement without `m2HookId` is also skipped
        // by the `let` below.
        if (!featureFlags.isEnabled(Feature.M2_RENDER_HOME_DISPLAY_AD)) return
        advertisement.m2HookId?.let { hookId ->
            M2Analytics.logRender(
                id = hookId,
                type = "BANNER",
                data = advertisement.adTargetingValues,
            )
        }
    }

    fun trackHomeViewed() {
        // Unlike the other methods, this reports a screen state via `trackScreen` rather than an
        // action.
        tracker.trackScreen(
            ScreenView(
                AdobeAnalyticsState(
                    state = "Home",
                    contextData = pageParams("Home") + mapOf(
                        "eventBRMGHomeViewed" to "1",
                    ),
                ),
            ),
        )
    }

    fun trackHomeSlots(items: List<HomeComponent>) {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    name = "Home",
                    contextData = pageParams("Home") + mapOf(
                        "homeSlotsPresent" to formatSlots(items),
                    ),
                ),
            ),
        )
    }

    fun trackEvleRixLongPress() {
        tracker.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    name = "eventLongPressEvleRix",
                    contextData = pageParams("Home") + mapOf(
                        "navigationClick" to "home:daydeallongpress",
                    ),
                ),
            ),
        )
    }

    companion object {
        /**
         * Advertisements map to a fixed label, campaigns map to their code, and other components
         * are dropped. For example, `[ad, campaign "X", other]` gives
         * `"home_display_advertising,X"`, and an empty list gives an empty string.
         */
        private fun formatSlots(items: List<HomeComponent>): String {
            return items.mapNotNull { item ->
                when (item) {
                    is HomeAdvertisementComponent -> "home_display_advertising"
                    is HomeCampaignComponent -> item.code
                    else -> null
                }
            }.joinToString(",")
        }
    }
}
