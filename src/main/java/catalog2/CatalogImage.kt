/*
 * Shows a remote image loaded with Coil's AsyncImage inside a full-width box anchored top-start.
 * The box takes the caller's modifier, while the image gets a fresh modifier that only fixes its
 * aspect ratio when one is given. A failed load always shows the shared placeholder icon, and
 * cropping is the default scaling.
 */
package catalog2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import resources.IconResources

@Composable
fun CatalogImage(
    imageUrl: String,
    ratio: Float?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = "",
            modifier =
                if (ratio != null) {
                    // aspectRatio is width divided by height and is sized from the available width
                    // first, so ratio 1.5 in a 300dp-wide box gives a 300 by 200dp image.
                    Modifier.aspectRatio(ratio)
                } else {
                    // With no ratio, the image's size comes from the loaded content and
                    // contentScale.
                    Modifier
                },
            // The placeholder is only shown in previews; the error image is always set.
            placeholder = if (LocalInspectionMode.current) painterResource(IconResources.imagePlaceholder) else null,
            error = painterResource(IconResources.imagePlaceholder),
            contentScale = contentScale
        )
    }
}
