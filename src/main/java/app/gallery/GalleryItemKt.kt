package app.gallery

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.productimage.ProductImageDefaults
import app.product.media.ImageMedia
import app.product.media.MediaItem
import app.product.media.VideoMedia
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState

/**
 * Displays an individual item in a gallery. Depending on the type of media (image or video),
 * the corresponding composable is rendered.
 *
 * @param preview The media item to be displayed. Can be an instance of `ImageMedia` or `VideoMedia`.
 * @param modifier The modifier to be applied to the root composable.
 * @param backgroundColor The background color to be applied for image media.
 * @param pagerState The pager state used for managing gallery paging (used primarily for zoom behavior in images).
 * @return Unit indicating that this composable does not return a value and is primarily for side effects.
 */
@Composable
fun GalleryItem(
    preview: MediaItem,
    modifier: Modifier = Modifier,
    backgroundColor: Color = ProductImageDefaults.backgroundColor(),
    pagerState: PagerState = rememberPagerState(),
) =
    when (preview) {
        is ImageMedia -> GalleryImageWithZoom(
            imageUrl = preview.imageUrl,
            modifier = modifier,
            backgroundColor = backgroundColor,
            pagerState = pagerState
        )

        is VideoMedia -> GalleryVideo(preview, modifier)

        else -> {

        }
    }
