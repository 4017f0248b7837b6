/*
 * Builds combined Adobe and Firebase analytics actions for basket add, remove and quantity-change
 * events, and sends each one through AnalyticsTracker.
 */
package app.basket2

import analytics.ConversionEvent
import analytics.events.EventName
import analytics.events.ProductFirebase
import analytics.events.ProductsFirebaseEvent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction

class BasketTracker internal constructor(
    private val analyticsTracker: AnalyticsTracker
) {

    fun trackAddToBasket(
        pageContextData: Map<String, String?>,
        productContextData: Map<String, String?>,
        isUnique: Boolean,
        productIds: List<String>
    ) {
        // Page data is copied first, product data overrides any shared key, and the event flag is
        // set last. For example, isUnique true yields eventUniqueCartAdd = 1 and no eventCartAdd
        // key unless the inputs had one.
        val adobeContextData = pageContextData.toMutableMap().apply {
            putAll(productContextData)
            this[if (isUnique) "eventUniqueCartAdd" else "eventCartAdd"] = "1"
        }
        val adobeEvent = AdobeAnalyticsAction("add to basket", adobeContextData)
        // Each product id becomes one ProductFirebase entry, in the same order.
        val products = productIds.map(::ProductFirebase)
        val firebaseEvent = ProductsFirebaseEvent(
            EventName.AddToCartEvent,
            products = products
        )

        // Only the add event carries a conversion event.
        analyticsTracker.track(
            AnalyticsAction(
                adobeEvent,
                firebaseEvent,
                ConversionEvent.ADD_TO_BASKET
            )
        )
    }

    fun trackCartRemove(
        pageContextData: Map<String, String?>,
        productContextData: Map<String, String?>,
        productIds: List<String>
    ) {
        // Same merge order as the add event, with eventCartRemove set last.
        val adobeContextData = pageContextData.toMutableMap().apply {
            putAll(productContextData)
            this["eventCartRemove"] = "1"
        }
        val adobeEvent = AdobeAnalyticsAction("basket", adobeContextData)
        val products = productIds.map(::ProductFirebase)
        val firebaseEvent = ProductsFirebaseEvent(
            name = EventName.RemoveFromCartEvent,
            products = products
        )

        analyticsTracker.track(
            AnalyticsAction(
                adobeEvent, firebaseEvent
            )
        )
    }

    fun trackQuantityChange(
        pageContextData: Map<String, String?>
    ) {
        val adobeContextData = pageContextData.toMutableMap().apply {
            this["eventChangeQuantityCart"] = "1"
        }
        val adobeEvent = AdobeAnalyticsAction("quantityUpdate", adobeContextData)
        // Quantity changes send only an Adobe event, with no Firebase or conversion event.
        analyticsTracker.track(AnalyticsAction(adobeEvent))
    }
}
