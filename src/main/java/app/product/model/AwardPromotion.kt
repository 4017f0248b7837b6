/*
 * Holds an award promotion's title and image URL, either possibly null.
 */
package app.product.model

data class AwardPromotion(
    val title: String?,
    val imageUrl: String?,
)
