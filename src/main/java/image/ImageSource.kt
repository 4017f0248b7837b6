package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Where an image comes from. */
sealed class ImageSource {
    /** An image loaded from a web address. */
    data class Url(val url: String) : ImageSource()
}

/** An image from [source], at its own ratio within the size [modifier] gives it. */
@Composable
fun RemoteImage(
    source: ImageSource,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    when (source) {
        is ImageSource.Url -> AsyncImage(
            model = source.url,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
        )
    }
}
