package wishlist.overview.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.productimage.PlaceHolderStyle
import app.productimage.ProductImageDefaults
import app.productimage.ProductImageStyle
import app.theme.Palette

/**
 * Sizes, colours and the thumbnail row's layout of a wish list's summary.
 */
internal object BottomSheetUi {

    /** The row's padding on each side, the same as the summary's. */
    val horizontal_padding: Dp = 16.dp

    val thumbnail_size: Dp = 56.dp

    val thumbnail_placeholder_spacing: Dp = 8.dp

    /** The colour of an empty slot and of the overflow box. */
    val placeholderColor: Color = Palette.lightGrey

    val imageStyle: ProductImageStyle
        @Composable get() = ProductImageDefaults.spec()

    /** The placeholder of a hidden explicit image: its title only, as the boxes are small. */
    val imageColors: PlaceHolderStyle
        @Composable get() = ProductImageDefaults.secondaryPlaceHolderStyle()

    /**
     * With more products than boxes, the last box gives way to the count of the products not
     * shown ("+N").
     */
    fun thumbnailsState(visibleThumbnails: Int, totalProducts: Int, size: Dp): ThumbnailsState =
        if (totalProducts > visibleThumbnails) {
            val shown = visibleThumbnails - 1
            ThumbnailsState(shown, size, "+${totalProducts - shown}")
        } else {
            ThumbnailsState(visibleThumbnails, size, null)
        }
}
