/*
 * Draws a video thumbnail as an image filling a box, with a play icon centred over it; the
 * caller's modifier applies to the box.
 */
package app.mediacomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import app.productimage.ProductImageDefaults
import app.productimage.ProductImage
import player.controls.PlayIcon

@Composable
fun renderVideo(
    id: Long,
    imageUrl: String,
    modifier: Modifier = Modifier,
    style: ProductVideoStyle = ProductVideoDefaults.style()
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The default look has no padding: the image fills the box.
        ProductImage(
            imageUrl = imageUrl,
            spec = ProductImageDefaults.spec(),
        )
        // A z-index of 1 keeps the icon drawn above the image, which stays at the default of 0.
        PlayIcon(
            style = style.playButtonStyle,
            modifier = Modifier.zIndex(1f)
        )
    }
}
