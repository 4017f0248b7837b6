/*
 * Sends one screen-view analytics event per deals feed impression. The Adobe state is named from
 * the DealType, and page, navigation-context and page-type parameters are attached to it.
 */
package valdenor

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.deals3.DealType
import app.navigation6.NavigationContext
import app.navigation6.toAnalyticsParams

class ValdeNorTracker(
    private val tracker: AnalyticsTracker
) {

    fun trackFeedImpression(feedType: DealType, navigationContext: NavigationContext?) {
        val listName = listNameFor(feedType)
        tracker.track(
            ScreenView(
                AdobeAnalyticsState(
                    state = listName,
                    contextData = pageParams(listName).toAnalyticsParams(navigationContext) + pageTypeParams("personal recommendations")
                )
            )
        )
    }

    /**
     * This when has no else branch, so adding a DealType constant breaks compilation until it is
     * given a list name here.
     */
    private fun listNameFor(dealType: DealType): String {
        return when (dealType) {
            DealType.PersonalDeals -> "PersonalDealsList"
            DealType.TopPicksForYou -> "PicksForYouList"
            DealType.NewForYou -> "NewForYouList"
            DealType.SelectDealsForYou -> "SelectDealsForYouList"
        }
    }
}
