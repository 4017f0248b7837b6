/*
 * Hero banner content with optional texts, two image URLs and a background color.
 */
package campaign

data class HeroBannerData(
    val title: String?,
    val subtitle: String?,
    val imageUrl: String,
    val imageUrlLandscape: String,
    val backgroundColor: String,
    val m2Id: String?
)
