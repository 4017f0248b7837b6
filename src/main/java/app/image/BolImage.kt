/*
 * Shows an image model inside a clipped Box whose shape, aspect ratio, preview placeholder and
 * optional tint all come from a BolImageStyle. The caller's modifier and the clip go on the Box.
 * The image itself fills the available width, and its height follows from the ratio.
 */
package app.image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import resources.IconResources
import coil.compose.AsyncImage

@Composable
fun BolImage(
    model: Any?,
    contentDescription: String?,
    style: BolImageStyle,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // CIRCLE is checked first, so a circular style ignores roundedCorners.
    val clipModifier: Modifier = when {
        style.ratio == BolImageRatio.CIRCLE ->
            modifier.clip(CircleShape)

        style.roundedCorners ->
            modifier.clip(RoundedCornerShape(8.dp))

        else ->
            modifier.clip(RectangleShape)
    }

    // When customRatio is set, it overrides the width-to-height ratio taken from the style's
    // ratio.
    val ratio = style.customRatio ?: (style.ratio.width / style.ratio.height)

    // This is a fresh Modifier, so the caller's sizing applies to the Box and not to the image.
    val imageModifier = Modifier
        .aspectRatio(ratio)
        .fillMaxWidth()

    // The placeholder is only shown in previews
    val placeholder = if (LocalInspectionMode.current) {
        painterResource(IconResources.PLACEHOLDER)
    } else {
        null
    }

    Box(
        modifier = clipModifier,
        contentAlignment = Alignment.Center,
    ) {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = imageModifier,
            placeholder = placeholder,
            contentScale = contentScale,
            colorFilter = if (style.blendMode) {
                // SrcIn keeps only the image's alpha and paints every visible pixel in this one
                // light colour.
                ColorFilter.tint(Color(0xFFF8F8F8), BlendMode.SrcIn)
            } else {
                null
            },
        )
    }
}
