/*
 * Draws a circular play badge styled by a PlayIconStyle. PlayIcon passes the style's colors, size
 * and image to drawIconContent and sets the icon to 40% of the badge size. drawIconContent then
 * chooses how to draw the image from its BasketButtonController subtype, and every branch uses the
 * play description.
 */
package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.times
import resources.StringRes

@Composable
fun PlayIcon(
    style: PlayIconStyle,
    modifier: Modifier = Modifier,
) {
    // For example, a style.size of 50.dp gives an iconSize of 20.dp.
    drawIconContent(
        imageResource = style.imageResource,
        modifier = modifier,
        backgroundColor = style.backgroundColor,
        iconSize = style.size * 0.4f,
        size = style.size,
        tintColor = style.tintColor,
    )
}

@Composable
private fun drawIconContent(
    imageResource: BasketButtonController,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color(VideoControlsDefaults.INSTANCE.getOverlayColor().toULong()),
    iconSize: Dp = Dp(VideoControlsDefaults.INSTANCE.getTextSpacing()),
    size: Dp = Dp(VideoControlsDefaults.INSTANCE.getButtonSize()),
    tintColor: Color = Color(VideoControlsDefaults.INSTANCE.getContentColor().toULong()),
) {
    // The Box paints the circle and centers whichever icon is drawn.
    Box(
        modifier = modifier.background(backgroundColor, CircleShape).size(size),
        contentAlignment = Alignment.Center,
    ) {
        // Only Drawable and Vector are drawn, and any other subtype leaves the circle empty. With
        // an iconSize of 20.dp, a Drawable is drawn at 24/14 × 20 ≈ 34.3.dp.
        when (imageResource) {
            is BasketButtonController.Drawable -> {
                // Drawable resources are drawn larger than vector icons of the same icon size
                Icon(
                    painterResource(imageResource.id),
                    stringResource(StringRes.play),
                    Modifier.size(24f / 14f * iconSize),
                    tintColor,
                )
            }
            is BasketButtonController.Vector -> {
                // Vector icons use iconSize unchanged.
                Icon(
                    imageResource.icon,
                    stringResource(StringRes.play),
                    Modifier.size(iconSize),
                    tintColor,
                )
            }
            else -> {
            }
        }
    }
}
