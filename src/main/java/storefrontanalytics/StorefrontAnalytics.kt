package storefrontanalytics

import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import app.navigation6.NavigationContext
import app.navigation6.toAnalyticsParams

/** Page views of the storefront (CMS) page. */
class StorefrontAnalytics(
    private val tracker: AnalyticsTracker
) {

    /** One screen view under the loaded page's friendly name. */
    fun trackNavigation(navigationContext: NavigationContext?, pageName: String) {
        tracker.track(
            ScreenView(
                AdobeAnalyticsState(
                    state = pageName,
                    contextData = pageParams(pageName).toAnalyticsParams(navigationContext) + pageTypeParams("Storefront")
                )
            )
        )
    }
}
