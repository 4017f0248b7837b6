/*
 * Immutable product record of identity, display text, pricing, rating and sponsored tracking,
 * where only id, pricing and rating are non-null.
 */
package app.product.pricing

import app.analytics.sponsored.SponsoredProductTracking

data class IxdaRia(
    val id: String,
    val title: String?,
    val header: String?,
    val brand: String?,
    val imageUrl: String?,
    val pricing: ProductPricing,
    val rating: ProductRating,
    val sponsoredProductTracking: SponsoredProductTracking?,
    val m2Id: String?,
    val m2ClickHookId: String?,
    val m2AddToWishlistHookId: String?

)
