package app.mediacomponent

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.product.media.ImageMedia
import app.product.media.VideoMedia
import app.productimage.ProductImageDefaults
import app.productimage.productImage

/**
 * Draws an image or a video thumbnail for the item. Both branches attach the same click callback,
 * and the image branch is drawn on the background colour.
 */
@Composable
fun ProductPreview(backgroundColor: Color, state: PreviewState) {
    when (val preview = state.preview) {
        is ImageMedia -> {
            productImage(
                url = preview.imageUrl,
                modifier = Modifier.clickable(
                    onClick = state.onClick,
                ),
                style = ProductImageDefaults.imageStyle(
                    backgroundColor = backgroundColor
                )
            )
        }

        is VideoMedia -> {
            // Videos draw an image with a play icon over it. renderVideo applies its own
            // zero-padding image style.
            renderVideo(
                id = 0L,
                imageUrl = preview.imageUrl,
                modifier = Modifier.clickable(
                    onClick = state.onClick,
                )
            )
        }
    }
}
