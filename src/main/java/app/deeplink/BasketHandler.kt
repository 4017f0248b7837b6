/*
 * Turns a basket deep link into an Intent that opens the basket. For the addItems subType it also
 * tracks an analytics event and attaches the items to add. The item list is built only when the
 * globalId and offerId parameters are both present and equal in length; otherwise the plain basket
 * intent is returned. Quantities are optional and fall back to one per item.
 */
package app.deeplink

import android.content.Intent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import com.evsazo.shop.basket2.ui.BasketArguments
import com.evsazo.shop.basket2.ui.BasketArguments.Item as BasketItem
import ixtazo.ParseResult

class BasketHandler constructor(
    private val analyticsTracker: AnalyticsTracker
) : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        return when (urlValues.values["subType"]?.joinedValues()) {
            "addItems" -> createAddItemsIntent(urlValues)
            else -> createBasketIntent()
        }
    }

    private fun createBasketIntent(): Intent {
        return Intent("ACTION_GO_TO_BASKET").putExtra("CloseWebActivity", true)
    }

    private fun createAddItemsIntent(urlValues: ParseResult): Intent {
        // The event is tracked before any validation, so an addItems link counts even when no
        // items end up attached.
        analyticsTracker.track(AnalyticsAction(firebase = DefaultFirebaseEvent(EventName.BasketAddItemsEvent)))

        val globalIds: List<String>? = urlValues.values["globalId"]?.values
        val offerIds: List<String>? = urlValues.values["offerId"]?.values
        val quantityStrings: List<String>? = urlValues.values["quantity"]?.values

        return createBasketIntent().apply {
            // Two empty lists also match, which attaches BasketArguments with an empty item list.
            if (hasMatchingQuantities(globalIds, offerIds)) {
                val basketItems = buildBasketItems(
                    productIds = requireNotNull(globalIds),
                    offerIds = requireNotNull(offerIds),
                    quantities = quantityStrings
                )
                putExtra(
                    "basket_arguments",
                    BasketArguments(basketItems)
                )
            }
        }
    }

    private fun hasMatchingQuantities(
        globalIds: List<String>?,
        offerIds: List<String>?
    ): Boolean {
        return globalIds != null && offerIds != null && globalIds.size == offerIds.size
    }

    /**
     * Builds basket items, with the presumption that [productIds] and [offerIds] are of the same size
     *
     * Note that [productIds] and [offerIds] can be of any size.
     */
    private fun buildBasketItems(
        productIds: List<String>,
        offerIds: List<String>,
        quantities: List<String>?,
    ): List<BasketItem> {
        // Unparseable quantities are dropped before the size check. With three products and
        // quantities 2, x, 3, only two remain, so every item gets quantity one.
        val usedQuantities = quantities
            ?.mapNotNull(String::toIntOrNull)
            // non-matching quantities are ignored
            ?.takeIf { it.size == productIds.size } ?: productIds.map { 1 }

        return ArrayList(
            productIds.mapIndexed { index, offerId ->
                BasketItem(
                    productId = offerId,
                    offerId = offerIds[index],
                    quantity = usedQuantities[index]
                )
            }
        )
    }

    companion object {
    }
}
