/*
 * Draws one square image tile with rounded corners for a selectable image strip. The image loads
 * asynchronously from a URL and is tinted with the tile's background color. Its border color shows
 * whether it is selected. Selection state stays with the caller, which passes in selected and
 * onClick.
 */
package pdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import resources.IconResources
import androidx.compose.ui.graphics.BlendMode

@Composable
fun ImageItem(
    imageUrl: String,
    selected: Boolean,
    onClick: () -> Unit,
    size: Dp,
    backgroundColor: Color,
    contentDescription: String? = null,
) {
    val borderColor = if (selected) CarouselDimensions.cardColor else CarouselDimensions.cardBorderColor
    // A local placeholder is only shown in inspection mode (previews).
    val placeholderPainter = if (LocalInspectionMode.current) {
        painterResource(IconResources.placeholder)
    } else {
        // Outside previews no placeholder is passed, so only the background fill shows until the
        // image arrives.
        null
    }
    // Tints the image with the same color that fills the tile behind it, multiplied.
    val colorFilter = ColorFilter.tint(backgroundColor, BlendMode.Multiply)
    
    // Modifier order matters here. Clip comes before selectable, so the click ripple is cut to the
    // 4dp corners. Border sits outside background, so the outline is drawn over the fill. Padding
    // comes last, so the image is inset 4dp inside the filled tile.
    AsyncImage(
        model = imageUrl,
        contentDescription = contentDescription,
        colorFilter = colorFilter,
        placeholder = placeholderPainter,
        modifier = Modifier
            .height(size)
            .width(size)
            .clip(
                RoundedCornerShape(4.dp)
            )
            .selectable(
                selected = selected,
                onClick = onClick
            )
            .border(
                width = 1.dp,
                color = borderColor,
                shape = RoundedCornerShape(4.dp)
            )
            .background(color = backgroundColor)
            .padding(4.dp)
    )
}
