/*
 * Shows an image loaded from a URL with Coil, cropped to fill its bounds, and calls onClick when
 * the image is tapped.
 */
package app.callavan

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

@Composable
fun LookSummaryImagePage(url: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    AsyncImage(
        url,
        null,
        modifier.clickable(
            onClick = onClick,
        ),
        contentScale = ContentScale.Crop,
    )
}
