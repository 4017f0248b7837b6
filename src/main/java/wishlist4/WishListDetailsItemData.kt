/*
 * Holds one wish list entry's product, offer, display, delivery and pricing fields, plus enums for
 * the entry's actions and for the delivery kind behind its button type.
 */
package wishlist4

import app.delivery.DeliveryInfo
import app.product.pricing.ProductLabels
import app.product.pricing.ProductPricing
import app.product.pricing.ProductRating
import app.product.pricing.SelectProduct

data class WishListDetailsItemData(
    val productId: String,
    val offerId: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val deliveryDescription: String,
    val deliveryInfo: String?,
    val tag: String?,
    val isExplicitContent: Boolean,
    val buttonType: DeliveryType,
    val labels: ProductLabels,
    val pricing: ProductPricing,
    val rating: ProductRating?,
    val scarcity: DeliveryInfo?,
    val select: SelectProduct?,
    val sellerName: String?,
    val actions: List<ItemAction>?
) {

    /**
     * Values the nullable actions list can hold; a null list and an empty list stay distinct here.
     */
    enum class ItemAction {
        MOVE_TO_BASKET,
        MOVE_TO_WISHLIST,
        DELETE,
    }

    /**
     * Type of buttonType, so an item's button is keyed on one of these three delivery kinds.
     */
    enum class DeliveryType {
        PRE_ORDER,
        ORDER,
        NONE,
    }
}
