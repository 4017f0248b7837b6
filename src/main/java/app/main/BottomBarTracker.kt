/*
 * Sends one analytics action for each bottom bar tab click, with the tab's label under the
 * navigationClick context key.
 */
package app.main

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.fragment.MainTab

class BottomBarTracker(
    private val analytics: AnalyticsTracker
) {
    fun trackTabClick(tab: MainTab) {
        analytics.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    contextData = mapOf(
                        "navigationClick" to tab.tabName()
                    )
                )
            )
        )
    }

    /**
     * The when covers every MainTab value, so a new tab needs a label here, and SETTINGS is
     * reported as account.
     */
    private fun MainTab.tabName(): String = when (this) {
        MainTab.HOME -> "bottombar:home"
        MainTab.SEARCH -> "bottombar:search"
        MainTab.BASKET -> "bottombar:basket"
        MainTab.WISH_LIST -> "bottombar:wishlist"
        MainTab.SETTINGS -> "bottombar:account"
    }
}
