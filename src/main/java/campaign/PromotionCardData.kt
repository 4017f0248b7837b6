/*
 * Promotion card content; imageRatio defaults to null, so construction may omit it.
 */
package campaign

data class PromotionCardData(
    val title: String?,
    val subtitle: String?,
    val backgroundColor: String,
    val imageUrl: String,
    val imageRatio: Float? = null,
    val link: PromotionCardLinkData?,
    val acmDisclaimer: String?
)
