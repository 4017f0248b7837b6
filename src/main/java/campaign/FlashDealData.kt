/*
 * Describes one flash deal: optional texts and promo code, an image, an optional link and a
 * product.
 */
package campaign

import app.content.Image2
import product2.ProductTile

data class FlashDealData(
    val title: String?,
    val subtitle: String?,
    val promoCode: String?,
    val imageLink: Image2,
    val link: Link?,
    val isSingleProductDeal: Boolean,
    val product: ProductTile
) {
    /**
     * Wraps only the link's target URL.
     */
    data class Link(
        val url: String
    )
}
