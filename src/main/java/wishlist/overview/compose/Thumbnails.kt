/*
 * Draws one row of same-sized square product thumbnails for a wishlist summary, fitted to the
 * screen width. rememberThumbnailsState turns the screen width and the product total into a
 * ThumbnailsState that holds how many slots fit, their shared size and optional overflow text.
 * Thumbnails then fills each slot with the product at that index or leaves it empty, and adds one
 * extra box for the overflow text when there is any.
 */
package wishlist.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.productimage.ProductImage
import app.resources.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import kotlin.math.min

/**
 * Every cell goes through this box: image, empty slot and overflow count alike. That way all of
 * them share one size, a 4dp rounded background and centred content.
 */
@Composable
private fun PlaceholderBox(
    color: Color,
    size: Dp,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = Modifier
            .size(size)
            .background(
                color,
                RoundedCornerShape(4.dp)
            ),
        contentAlignment = Alignment.Center,
        content = content
    )
}

@Composable
fun Thumbnails(
    products: List<WishlistSummaryState.Product>,
    totalProducts: Int,
    isExplicitContentEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // This uses the full screen width, not the width the Row is given. So the slot count follows
    // the device, not the space a parent leaves for this row.
    val state = rememberThumbnailsState(
        containerWidth = configuration.screenWidthDp.dp,
        totalProducts = totalProducts
    )

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // This replaces the semantics of all children with one plural count. Screen
                // readers then announce the total instead of each image or the overflow text.
                contentDescription = context.resources.getQuantityString(
                    R.plurals.totalProducts,
                    totalProducts,
                    totalProducts
                )
            },
        horizontalArrangement = Arrangement.spacedBy(BottomSheetUi.thumbnail_placeholder_spacing),
        verticalAlignment = Alignment.Top
    ) {
        // A slot past the end of products gets null. It shows the bottom-sheet placeholder colour
        // and no image, while a filled slot uses the palette placeholder colour behind its image.
        repeat(state.visibleThumbnails) { index ->
            val product = products.getOrNull(index)

            PlaceholderBox(
                color = if (product == null) {
                    BottomSheetUi.placeholderColor
                } else {
                    Colors.placeholder
                },
                size = state.size
            ) {
                if (product != null) {
                    ProductImage(
                        product.imageUrl,
                        isExplicitContentEnabled,
                        Modifier.fillMaxSize(),
                        false,
                        product.isExplicitContent,
                        BottomSheetUi.imageStyle,
                        BottomSheetUi.imageColors,
                    )
                }
            }
        }

        // This box is drawn only when the state carries overflow text. It has the same size as a
        // thumbnail, and its text is cut to one ellipsized line.
        state.overflowText?.let { text ->
            PlaceholderBox(
                color = BottomSheetUi.placeholderColor,
                size = state.size
            ) {
                Text(
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
private fun rememberThumbnailsState(
    containerWidth: Dp,
    totalProducts: Int,
): ThumbnailsState {
    // Keyed on width and total, so this layout maths runs again only when one of them changes, not
    // on every recomposition.
    return remember(containerWidth, totalProducts) {
        // Adding one spacing back lets each of n slots count as a thumbnail plus a gap, even
        // though n slots have only n−1 gaps between them.
        val paddedWidth = (containerWidth - BottomSheetUi.horizontal_padding * 2) +
            BottomSheetUi.thumbnail_placeholder_spacing

        val thumbnailWidth =
            BottomSheetUi.thumbnail_size + BottomSheetUi.thumbnail_placeholder_spacing

        // For example, with 360dp width, 16dp padding, 8dp spacing and 48dp thumbnails:
        // paddedWidth is 336, thumbnailWidth is 56, giving 6 slots. The count is capped at 10.
        val visibleThumbnails = min(
            (paddedWidth / thumbnailWidth).toInt(),
            10
        )

        // Leftover width is shared evenly, so the slots grow until the row is filled. In the
        // example above, 336 / 6 − 8 gives 48dp.
        val size =
            (paddedWidth / visibleThumbnails) - BottomSheetUi.thumbnail_placeholder_spacing

        // The slot count, the total and the size are handed to BottomSheetUi.thumbnailsState,
        // which builds the state that is returned.
        BottomSheetUi.thumbnailsState(visibleThumbnails, totalProducts, size)
    }
}
