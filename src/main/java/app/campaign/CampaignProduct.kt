/*
 * Describes one campaign product with its display text, wish-list flag, pricing, optional
 * selection data and three optional m2 ids.
 */
package app.campaign

import app.product.pricing.ProductPricing
import app.product.pricing.SelectProduct

data class CampaignProduct(
    val id: String,
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val promoCode: String?,
    val isOnWishList: Boolean,

    val pricing: ProductPricing,
    val select: SelectProduct?,

    val m2Id: String?,
    val m2HookId: String?,
    val m2HookIdAddToWishList: String?,
)
