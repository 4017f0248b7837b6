/*
 * Reports a navigation click to the analytics tracker as a single Adobe action.
 */
package app.category.nav

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.navigation.model.NavigationItem

class NavigationAnalytics(
    private val analyticsTracker: AnalyticsTracker,
) {
    companion object

    /**
     * Sends the item's title as context data, keyed by the same string as the action name.
     */
    fun trackNavigation(navigationItem: NavigationItem) {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "navigationClick",
                    contextData = mapOf("navigationClick" to navigationItem.title),
                ),
            ),
        )
    }
}
