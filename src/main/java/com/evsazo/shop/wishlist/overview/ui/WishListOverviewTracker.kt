/*
 * Sends Adobe analytics actions for the wish list overview through the injected AnalyticsTracker,
 * each tagged with the "WishListsOverview" state. The companion only builds a parameter map for
 * list creation and leaves sending it to the caller.
 */
package com.evsazo.shop.wishlist.overview.ui

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.pageParams
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import javax.inject.Inject

class WishListOverviewTracker @Inject constructor(
    private val analytics: AnalyticsTracker
) {
    companion object {
        fun getListCreatedParams(): Map<String, String> {
            // Map plus pair adds the event key last, so it replaces any entry of the same key from
            // pageParams; the result is the page params plus eventWishlistCreateList set to "1".
            return pageParams("WishListsOverview") + ("eventWishlistCreateList" to "1")
        }
    }

    fun trackTooltipOptInSettingsClick() {
        analytics.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    "WishListsOverview",
                    mapOf(
                        "navigationClick" to "Wishlist:Tooltip:OptIn:Settings"
                    )
                )
            )
        )
    }

    /**
     * Reports the opt-in tooltip as a page view by giving friendlyPageName and pageName the same
     * value.
     */
    fun trackTooltipOptInShown() {
        analytics.track(
            AnalyticsAction(
                AdobeAnalyticsAction(
                    "WishListsOverview",
                    mapOf(
                        "friendlyPageName" to "Wishlist:Tooltip:OptIn",
                        "pageName" to "Wishlist:Tooltip:OptIn"
                    )
                )
            )
        )
    }
}
