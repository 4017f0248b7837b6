package app.mediacomponent

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.media.ImageMedia
import app.product.media.VideoMedia
import app.productimage.ProductImageDefaults
import app.productimage.productImage

/**
 * Draws an image or a video thumbnail for the item. Both branches attach the same click callback,
 * and the image branch is styled by id.
 */
@Composable
fun renderPreview(id: Long, state: PreviewState) {
    when (val preview = state.preview) {
        is ImageMedia -> {
            productImage(
                imageUrl = preview.contentDescription,
                modifier = Modifier.clickable(
                    onClick = state.onClick,
                ),
                style = ProductImageDefaults.style(
                    id = id
                )
            )
        }

        is VideoMedia -> {
            // Videos draw an image with a play icon over it. renderVideo applies its own
            // zero-padding image style.
            renderVideo(
                id = id,
                imageUrl = preview.contentDescription,
                modifier = Modifier.clickable(
                    onClick = state.onClick,
                )
            )
        }
    }
}
