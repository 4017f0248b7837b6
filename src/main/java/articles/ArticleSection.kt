package articles

import app.content.TriggerLayout

/**
 * Information cards under a header; cardWidth is the cards' image aspect ratio (16:9 gives 1.78).
 */
data class ArticleSection(
    val title: String?,
    val subtitle: String?,
    val layout: TriggerLayout,
    val cardWidth: Float,
    val backgroundColor: String,
    val items: List<ArticleItem>,
)
