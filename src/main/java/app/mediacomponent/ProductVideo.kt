package app.mediacomponent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.productimage.ProductImageDefaults
import app.productimage.productImage
import player.controls.PlayIcon

@Composable
fun renderVideo(
    id: Long,
    imageUrl: String,
    modifier: Modifier = Modifier,
    style: ProductVideoStyle = ProductVideoDefaults.style()
) {
    // Center alignment puts the play icon over the middle of the image. The caller's modifier,
    // such as a click handler, applies to the whole box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Padding is set to zero here rather than left at the style default.
        productImage(
            imageUrl = imageUrl,
            style = ProductImageDefaults.style(
                id = id,
                contentPadding = PaddingValues(
                    all = 0.dp
                )
            )
        )
        // zIndex 1 draws the icon above the image.
        PlayIcon(
            style = style.playButtonStyle,
            modifier = Modifier.zIndex(1f)
        )
    }
}
