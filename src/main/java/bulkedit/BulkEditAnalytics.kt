package bulkedit

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

/**
 * Tracks the bulk edit of a wish list: each step is a "wishlist" action with its own event flag;
 * the list's context data and the number of products go along where the caller has them.
 */
class BulkEditAnalytics(private val analyticsTracker: AnalyticsTracker) {

    private fun track(event: String, contextData: Map<String, Any?> = emptyMap(), count: Int? = null) {
        val data = contextData.mapValues { it.value?.toString() } + (event to "1") +
            (count?.let { mapOf("wishlistProductCount" to it.toString()) } ?: emptyMap())
        analyticsTracker.track(AnalyticsAction(adobe = AdobeAnalyticsAction(name = "wishlist", contextData = data)))
    }

    /** A bulk edit event the screen receives, under its own name. */
    fun trackEvent(event: wishlist.bulkedit.BulkEditEvent) = track("eventWishlistBulkEdit" + event::class.simpleName)

    fun trackStart() = track("eventWishlistBulkEditStart")

    fun trackClear() = track("eventWishlistBulkEditClear")

    fun trackLimitReached() = track("eventWishlistBulkEditLimitReached")

    fun trackMoveClicked(count: Int, contextData: Map<String, String>) = track("eventWishlistBulkEditMove", contextData, count)

    fun trackMoveToWishList(contextData: Map<String, Any>, count: Int) = track("eventWishlistBulkMoveToWishlist", contextData, count)

    fun trackMoveToNewWishList(contextData: Map<String, Any>, count: Int) = track("eventWishlistBulkMoveToNewWishlist", contextData, count)

    fun trackBulkMoveToWishList(contextData: Map<String, Any>, count: Int) = track("eventWishlistBulkMoveToWishlistUndo", contextData, count)

    fun trackBulkMoveToNewWishList(contextData: Map<String, Any>, count: Int) = track("eventWishlistBulkMoveToNewWishlistUndo", contextData, count)

    fun trackRemove(contextData: Map<String, Any>, count: Int) = track("eventWishlistBulkRemove", contextData, count)

    fun trackBulkRemoveUndo(contextData: Map<String, Any>, count: Int) = track("eventWishlistBulkRemoveUndo", contextData, count)
}
