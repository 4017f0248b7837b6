/*
 * Reports basket analytics through AnalyticsTracker to Adobe and Firebase. A page view builds an
 * Adobe screen context and sends a view-cart Firebase event. A checkout click sends a single
 * action holding both backends. A feature flag picks between Firebase events that list products
 * and events that carry value and currency. The select-points event is sent at most once per
 * tracker instance.
 */
package com.evsazo.shop.basket2.ui

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.analytics.adobe.pageTypeParams
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import analytics.events.ProductFirebase
import analytics.events.ProductsFirebaseEvent
import basket.BasketPageAnalytics
import basket.CheckoutProductData
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.money.MonetaryValue

class BasketTracker(
    private val tracker: AnalyticsTracker,
    private val featureFlags: FeatureFlags,
) {
    /**
     * Set by the first trackSelectPointsViewed call and never reset, so later calls send nothing.
     */
    private var selectPointsTracked = false
    companion object {
        /**
         * Base Adobe context for the page, shared by every instance; trackCheckoutClick builds a
         * new map from it rather than changing it.
         */
        internal val pageMetadata = pageParams(
            "/nl/order/basket.html",
            "winkelwagentje"
        )
    }

    fun trackPageView(analytics: BasketPageAnalytics) {
        analytics.apply {
            // Works on a mutable copy so the context held by analytics stays unchanged.
            val context = adobeAnalyticsContext.toMutableMap()
            context.putAll(pageTypeParams(pageType = "basket"))
            // The promo label flag is always sent, whether or not the basket is empty.
            context += "eventPromoLabelShownBasket" to "1"
            if (isBasketEmpty) {
                context += "emptyBasketView" to "1"
            }
            // selectChoice is only added when a select subscription exists, and its value depends
            // on whether that subscription is already in the basket.
            selectSubscription?.let { selectSub ->
                val choice = if (selectSub.isAddedToBasket) {
                    "select:keuze:winkelwagen"
                } else {
                    "select:optie:winkelwagen"
                }
                context += "selectChoice" to choice
            }
            tracker.trackScreen(ScreenView(adobe = AdobeAnalyticsState("basket", context)))
            // With enrichment on, view_cart lists each product id with its count and carries no
            // value. With it off, the event carries value as a Double plus the currency code, or
            // no values when purchaseValue is null.
            val firebaseEvent = if (featureFlags.isEnabled(Feature.GOOGLE_ANALYTICS_EVENT_ENRICHMENT)) {
                ProductsFirebaseEvent(
                    name = EventName.ViewCartEvent,
                    products = products.map { ProductFirebase(it.productId, it.count) }
                )
            } else
                DefaultFirebaseEvent(
                    name = EventName.ViewCartEvent,
                    values = purchaseValue?.let {
                        mapOf(
                            "value" to it.value.toDouble(),
                            "currency" to it.currency.currencyCode
                        )
                    } ?: emptyMap(),
                )

            tracker.track(AnalyticsAction(firebase = firebaseEvent))
        }
    }

    fun trackCheckoutClick(
        isTop: Boolean,
        purchaseValue: MonetaryValue?,
        products: List<CheckoutProductData>,
    ) {
        // navClick tells the top and bottom checkout buttons apart, based on isTop.
        val metadata = pageMetadata
            .plus(
                "navClick" to
                        if (isTop) "verder_naar_bestellen_top"
                        else "verder_naar_bestellen_bottom"
            )
        // Only the non-enriched Firebase branch uses this; a null purchaseValue gives an empty map
        // there.
        val eventParam = purchaseValue?.let {
            mapOf(
                "value" to it.value.toDouble(),
                "currency" to it.currency.currencyCode
            )
        }
        val firebaseEvent = if (featureFlags.isEnabled(Feature.GOOGLE_ANALYTICS_EVENT_ENRICHMENT)) {
            ProductsFirebaseEvent(
                name = EventName.BeginCheckoutEvent,
                products = products.map { ProductFirebase(it.productId, it.count) }
            )
        } else
            DefaultFirebaseEvent(
                name = EventName.BeginCheckoutEvent,
                values = eventParam ?: emptyMap(),
            )
        // A single action carries both the Adobe click context and the begin-checkout Firebase
        // event.
        tracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "basket",
                    contextData = metadata
                ),
                firebase = firebaseEvent
            )
        )
    }

    fun trackSelectPointsViewed() {
        if (!selectPointsTracked) {
            tracker.track(
                AnalyticsAction(
                    adobe = AdobeAnalyticsAction(
                        name = "SELECT_POINTS_VIEWED",
                        contextData = mapOf("SELECT_POINTS_VIEWED" to "1")
                    )
                )
            )
            // Set only after tracking, so the first call sends the event and every later call
            // skips it.
            selectPointsTracked = true
        }
    }
}
