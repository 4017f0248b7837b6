/*
 * Carries the slot count, slot size and optional trailing text to Thumbnails.
 */
package wishlist.overview.compose

import androidx.compose.ui.unit.Dp

data class ThumbnailsState(
    val visibleThumbnails: Int,
    val size: Dp,
    val overflowText: String?,
)
