/*
 * Reports a screen view for the filter menu category page, sending the same constant as both page
 * name and friendly name.
 */
package app.tracking

import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState

class FilterMenuTracker(
    private val analyticsTracker: AnalyticsTracker
) {
    fun trackCategoryClick(navigationClick: Boolean) {
        val attributes = mutableMapOf(
            "pageName" to FILTER_MENU_PAGE_NAME,
            "friendlyPageName" to FILTER_MENU_PAGE_NAME
        )
        // Only navigation clicks add the navigationClick attribute; other calls send the two page
        // names alone.
        if (navigationClick)
            attributes["navigationClick"] = "navigationClicklist:ribbon:cat-filter"
        val screenView = ScreenView(AdobeAnalyticsState(FILTER_MENU_PAGE_NAME, attributes))
        analyticsTracker.track(screenView)
    }

    companion object {
        private const val FILTER_MENU_PAGE_NAME = "FilterMenuCategory"
    }
}
