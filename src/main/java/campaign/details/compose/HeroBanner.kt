/*
 * Draws a campaign hero banner from raw strings in two layouts. On small screens the optional
 * title and subtitle stack above a full-width 16:9 image. On big screens the text overlays the
 * left half of a 3:1 image. Both layouts share one background color, which also sets the text
 * color, and both pass tracking to fadeIfTracked.
 */
package campaign.details.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.FontFamilies as AppFonts
import app.theme.AppTheme
import app.tooling.parseColorOrNull
import app.ui.animation.fadeIfTracked
import campaign.details.compose.BannerTextUtils.paddingFor
import campaign.details.compose.BannerTextUtils.toTextColor
import coil.compose.AsyncImage

@Composable
internal fun HeroBanner(
    title: String?, subtitle: String?, imageUrl: String, backgroundColor: String,
    tracking: String?, modifier: Modifier = Modifier,
) {
    // A background string that cannot be parsed falls back to Color.Unspecified instead of
    // failing.
    val color = backgroundColor.parseColorOrNull() ?: Color.Unspecified
    Column(modifier.background(color)
        .fadeIfTracked(tracking)) {
        // Padding is 16dp when either text is non-blank and 0dp otherwise, so an image-only banner
        // sits flush; a blank but non-null title still renders a Text.
        Column(Modifier.padding(paddingFor(title, subtitle))) {
            title?.let {
                Text(it,
                    style = AppTheme.typography.headline.copy(color = backgroundColor.toTextColor(),
                        lineHeight = 32.sp))
            }

            subtitle?.let {
                Text(it, style = TextStyle(color = backgroundColor.toTextColor(),
                    fontFamily = AppFonts.heading,
                    fontSize = 28.sp,
                    lineHeight = 28.sp,
                    fontWeight = FontWeight.Bold))
            }
        }

        // The image keeps a fixed 16:9 ratio and is cropped to fill it. The same background color
        // sits behind it, which covers the area if the image has not loaded.
        AsyncImage(imageUrl, contentDescription = null,
            modifier = Modifier.aspectRatio(16 / 9f).background(color),
            contentScale = ContentScale.Crop)
    }
}

@Composable
internal fun HeroBannerBigScreen(
    title: String?, subtitle: String?, imageUrl: String, backgroundColor: String,
    titleFontSize: TextUnit, subtitleFontSize: TextUnit, tracking: String?,
    modifier: Modifier = Modifier,
) {
    val color = backgroundColor.parseColorOrNull() ?: Color.Unspecified
    // Padding comes before background, so the color fills only the area inside the 16dp horizontal
    // inset.
    Box(modifier.padding(horizontal = 16.dp)
        .background(color)
        .fadeIfTracked(tracking)) {
        // The 3:1 image sets the Box size, and the text column is drawn on top of it.
        AsyncImage(imageUrl, contentDescription = null,
            modifier = Modifier.aspectRatio(3f).background(color),
            contentScale = ContentScale.Crop)

        // Half width plus a 32dp top and start inset keeps the text over the left half of the
        // image.
        Column(Modifier.fillMaxWidth(0.5f)
            .padding(top = 32.dp, start = 32.dp)
            .align(Alignment.TopStart)) {
            title?.let {
                // Line height equals the caller's font size, so multi-line titles stay tight at
                // any size.
                Text(it, style = AppTheme.typography.headline.copy(color = backgroundColor.toTextColor(),
                    fontFamily = AppFonts.heading,
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = titleFontSize))
            }
            subtitle?.let {
                Text(it,
                    style = TextStyle(color = backgroundColor.toTextColor(),
                        fontFamily = AppFonts.heading,
                        fontWeight = FontWeight.Bold,
                        fontSize = subtitleFontSize,
                        lineHeight = subtitleFontSize))
            }
        }
    }
}
