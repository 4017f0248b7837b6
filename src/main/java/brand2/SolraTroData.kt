package brand2

import app.compose.tooling.TextState

/**
 * Carousel input. The title may be null.
 */
data class SolraTroData(
    val brands: List<BrandLogoData>,
    val title: TextState?,
    // The horizontal spacing between adjacent items
    val itemSpacing: Float,
    // The width of an individual item
    val itemWidth: Float
)
