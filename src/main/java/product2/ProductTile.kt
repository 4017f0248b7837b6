package product2

import app.content.Image2
import app.product.pricing.ProductPricing

/**
 * id, title, imageLink and pricing have no defaults; everything else defaults to null.
 */
data class ProductTile(
    val id: String,
    val title: String?,
    val promoCode: String? = null,
    val scarcityLabel: String? = null,
    val imageLink: Image2,
    val pricing: ProductPricing,
    val m2Id: String? = null,
    val m2ProductTileHookId: String? = null,
    val m2AddToWishListHookId: String? = null,
    /** The text shown instead of the price once the product is sold out. */
    val soldOutText: String? = null,
)
