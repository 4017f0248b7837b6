/*
 * Draws a clickable circle holding an asynchronously loaded image, with the optional subtitle and
 * title centred beneath it in a fixed-width column. Background and border colours come from the
 * item's imageProperties and fall back to Palette.neutral when the properties or the colour entry
 * is missing.
 */
package banner

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.theme.Palette
import app.compose.tooling.Text
import bannermodel.BannerItem
import resources.R as ResourcesR
import app.tooling.getColor
import theme.ThemedContent

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun CircularBanner(data: BannerItem, onClick: () -> Unit, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) {
    // The column takes its width from CircularBannerDefaults.bannerWidth and centres the circle
    // and both texts against it.
    Column(modifier.width(CircularBannerDefaults.bannerWidth), horizontalAlignment = Alignment.CenterHorizontally) {
            ThemedContent(Palette.base) {
                val backgroundColor = data.imageProperties?.background?.getColor() ?: Palette.neutral
                val borderColor = data.imageProperties?.border?.getColor() ?: Palette.neutral
                // Surface takes onClick, so the whole circle is the touch target. The border uses
                // CircleShape so it follows the same outline.
                Surface(
                    onClick = onClick,
                    modifier = Modifier.border(1.dp, borderColor, CircleShape),
                    shape = CircleShape,
                    color = backgroundColor,
                ) {
                    val url = data.imageProperties?.url
                    // The error painter is the same drawable, so it shows when loading fails. With
                    // a null url, Coil uses it too because no fallback painter is given.
                    val error = painterResource(ResourcesR.drawable.image_placeholder)
                    // The placeholder is only drawn in previews
                    val placeholder = if (LocalInspectionMode.current) painterResource(ResourcesR.drawable.image_placeholder) else null
                    AsyncImage(
                        model = url,
                        contentDescription = null,
                        modifier = with(CircularBannerDefaults) { Modifier.fillWidthFraction(data.imageProperties?.ratio) },
                        placeholder = placeholder,
                        error = error,
                        colorFilter = ColorFilter.tint(Palette.neutral, BlendMode.Darken),
                    )
                }
        }

        // The subtitle comes first with 16dp above it, then the title. Each is skipped when null.
        data.subtitle?.let { text -> Text(text, Modifier.padding(top = 16.dp), textAlign = TextAlign.Center) }
        data.title?.let { Text(it, textAlign = TextAlign.Center) }
    }
}
