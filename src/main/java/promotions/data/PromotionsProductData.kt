/*
 * Holds one promoted product's display, pricing and m2 hook data. isExplicitContent and
 * highlighted are var, so they can change after the object is created.
 */
package promotions.data

import app.product.pricing.ProductPricing

data class PromotionsProductData(
    val productId: String,
    val title: String,
    val imageUrl: String?,
    val discountLabel: String?,
    val pricing: ProductPricing,
    val m2Id: String?,
    val m2HookId: String?,
    val m2HookIdAddToWishList: String?,
    var isExplicitContent: Boolean,
    val badgeImageUrl: String? = null,
    var highlighted: Boolean = false,
)
