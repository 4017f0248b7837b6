/*
 * Renders one carousel preview as an image tile or a video tile. Selection, click handling, size
 * and background are passed through unchanged. The accessibility text is the item's one-based
 * position followed by the media's own description. When the media has no description, a
 * type-specific fallback string is used instead.
 */
package pdp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.stringResource
import app.product.media.ImageMedia
import app.product.media.MediaItem
import app.product.media.VideoMedia
import resources.StringRes

@Composable
fun CarouselItem(
    index: Int,
    size: Int,
    preview: MediaItem,
    isSelected: Boolean,
    onClick: () -> Unit,
    itemSize: Dp,
    background: Color,
) {
    // A MediaItem that is neither ImageMedia nor VideoMedia matches no branch, so nothing is drawn
    // for it.
    when (preview) {
        is ImageMedia -> {
            // index is zero-based and size is the item count; both go into the position text. A
            // null description falls back to the generic image string.
            ImageItem(
                imageUrl = preview.imageUrl,
                selected = isSelected,
                onClick = onClick,
                size = itemSize,
                backgroundColor = background,
                contentDescription = CarouselItemDefaults.contentDescription(
                    contentDescription = preview.contentDescription ?: stringResource(
                        StringRes.imageContentDescription),
                    index = index,
                    size = size
                )
            )
        }
        is VideoMedia -> {
            // This mirrors the image branch, using VideoItem and the video fallback string.
            VideoItem(
                imageUrl = preview.imageUrl,
                selected = isSelected,
                onClick = onClick,
                size = itemSize,
                backgroundColor = background,
                contentDescription = CarouselItemDefaults.contentDescription(
                    contentDescription = preview.contentDescription ?: stringResource(
                        StringRes.videoContentDescription),
                    index = index,
                    size = size
                )
            )
        }
    }
}
