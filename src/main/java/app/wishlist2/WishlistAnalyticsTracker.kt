/*
 * Turns wishlist remove, move and add operations into AnalyticsAction objects and hands each to
 * the injected AnalyticsTracker. Every event uses the Adobe name "wishlist" and the caller's
 * context data plus one event flag set to "1". Only adds also report AppsFlyer and Firebase
 * events.
 */
package app.wishlist2

import analytics.ConversionEvent
import analytics.events.EventName
import analytics.events.ProductFirebase
import analytics.events.ProductsFirebaseEvent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

class WishlistAnalyticsTracker(private val analyticsTracker: AnalyticsTracker): WishlistTracking {

    companion object {

    }

    /**
     * Sends an Adobe-only event; because Map plus Pair keeps the right-hand value, the added flag
     * replaces any eventWishlistRemoveProduct entry already in contextData.
     */
    override fun trackRemoveProduct(contextData: Map<String, String?>) {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "wishlist",
                    contextData = contextData + ("eventWishlistRemoveProduct" to "1"),
                    false
                )
            )
        )
    }

    /**
     * Has the same shape as trackRemoveProduct but sets a different flag key.
     */
    override fun trackMoveProduct(contextData: Map<String, String?>) {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "wishlist",
                    contextData = contextData + ("eventMoveProductToOtherWishlist" to "1"),
                    false
                )
            )
        )
    }

    /**
     * Null contextData is treated as an empty map, so the Adobe data then holds only
     * eventWishlistAdd. Firebase gets one ProductFirebase per id, in order; for example, ids "a"
     * and "b" give two products.
     */
    override fun trackAddProducts(contextData: Map<String, String?>?, productIds: List<String>) {
        val action = AnalyticsAction(
            adobe = AdobeAnalyticsAction(
                name = "wishlist",
                contextData = (contextData ?: mapOf()) + ("eventWishlistAdd" to "1")
            ),
            appsFlyer = ConversionEvent.ADD_TO_WISH_LIST,
            firebase = ProductsFirebaseEvent(
                name = EventName.AddToWishlistEvent,
                products = productIds.map { ProductFirebase(it) }
            )
        )

        analyticsTracker.track(action)
    }
}
