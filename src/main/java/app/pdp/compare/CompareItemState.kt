/*
 * Holds the immutable data CompareItem reads for one compared product: an optional tag and the
 * card's display fields, pricing and click callbacks.
 */
package app.pdp.compare

import app.product.pricing.ProductPricing

data class CompareItemState(
    val productCard: ProductCardState,
    val tag: String?,
) {
    data class ProductCardState(
        val imageUrl: String?,
        val m2AddToWishListHookId: String?,
        val m2Id: String?,
        val onClick: (() -> Unit)?,
        val onLinkClick: (url: String) -> Unit,
        val price: ProductPricing,
        val productId: String,
        val specifications: List<String>,
        val title: String,
    )
}
