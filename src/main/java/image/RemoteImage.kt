package image

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Width-to-height ratios an image is shown in. */
enum class ImageRatio(val value: Float) {
    RATIO_9_16(9f / 16f),
    RATIO_3_4(3f / 4f),
}

/** How a remote image is laid out: full width, as high as its ratio makes it. */
data class ImageStyle(val ratio: ImageRatio)

/** An image loaded from [url], as wide as its container and as high as the style's ratio. */
@Composable
fun RemoteImage(
    url: String,
    contentDescription: String?,
    style: ImageStyle,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier.fillMaxWidth().aspectRatio(style.ratio.value),
        contentScale = contentScale,
    )
}
