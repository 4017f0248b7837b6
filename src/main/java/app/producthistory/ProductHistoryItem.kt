/*
 * Describes one product in the product history: ids, display text, rating, prices, availability
 * and format flags, structured pricing, an optional select offer, tags and optional scarcity data.
 */
package app.producthistory

import app.delivery.DeliveryInfo
import app.product.pricing.ProductPricing
import com.evsazo.shop.product.data.offer.SelectOffer

/**
 * price and listPrice are plain strings kept alongside pricing, and tags is List<*> with no fixed
 * element type.
 */
data class ProductHistoryItem(
    val id: String,
    val offerId: String?,
    val title: String,
    val subtitle: String?,
    val rating: Int?,
    val image: String?,
    val price: String?,
    val listPrice: String?,
    val deliveryInfo: String?,
    val availabilityDescription: String?,
    val summary: String?,
    val isEbook: Boolean,
    val download: Boolean,
    val borrowable: Boolean,
    val orderable: Boolean,
    val deliverable: Boolean,
    val preOrderable: Boolean,
    val audiobook: Boolean,
    val pricing: ProductPricing,
    val selectOffer: SelectOffer?,
    val tags: List<*>,
    val scarcityData: DeliveryInfo?
)
