/*
 * Models one product entry in a comparison view: a product card with optional click tracking,
 * image and hook ids, pricing and specifications, plus an optional tag.
 */
package app.compare

import app.analytics.adobe.AdobeAnalyticsAction
import app.product.pricing.ProductPricing

data class CompareItem(
    val productCard: ProductCard,
    val tag: String?
) {
    /**
     * specifications is List<*>, so its element type is not fixed here.
     */
    data class ProductCard(
        val clickMeasurement: AdobeAnalyticsAction?,
        val imageUrl: String?,
        val m2AddToWishListHookId: String?,
        val m2HookId: String?,
        val m2Id: String?,
        val price: ProductPricing,
        val productId: String,
        val specifications: List<*>,
        val title: String
    )
}
