/*
 * Sends analytics actions for the wish list tooltip being shown and clicked; each wraps an Adobe
 * action whose name matches its single context key, valued "1".
 */
package app.pdp.wishlist

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker

/** Tracks the wish list tooltip events. */
internal class WishListTooltipTracker(private val analyticsTracker: AnalyticsTracker) {
  /**
   * Sent from WishListTooltipViewModel.onHide.
   */
  fun trackClicked() {
    analyticsTracker.track(
        AdobeAnalyticsAction(
            "eventPdpWishlistTooltipClicked",
            mapOf("eventPdpWishlistTooltipClicked" to "1"),
        ).let(::AnalyticsAction)
    )
  }

  fun trackShown() {
    analyticsTracker.track(
        AdobeAnalyticsAction(
            "eventPdpWishlistTooltipShown",
            mapOf("eventPdpWishlistTooltipShown" to "1"),
        ).let(::AnalyticsAction)
    )
  }
}
