/*
 * One product tile; id is its only non-nullable field, and three optional strings default to null.
 */
package app.product2

import app.compose.tooling.TextState
import pricing.PricingData

data class ProductTileData(
    val id: String,
    val title: TextState?,
    val promoCode: String? = null,
    val scarcityLabel: String? = null,
    val imageLink: ImageData?,
    val pricing: PricingData?,
    val wishlistM2HookId: String? = null,
)
