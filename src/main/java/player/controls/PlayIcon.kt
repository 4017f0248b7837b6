package player.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e0_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import resources.StringRes
import n0.l1_2

@Composable
fun PlayIcon(
    style: PlayIconStyle,
    modifier: Modifier = Modifier,
) {
    // The icon is 40% of the box: a size of 40.dp gives a 16.dp iconSize.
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
    backgroundColor: Color = VideoControlsDefaults.overlayColor,
    iconSize: Dp = VideoControlsDefaults.textSpacing,
    size: Dp = VideoControlsDefaults.buttonSize,
    tintColor: Color = VideoControlsDefaults.contentColor,
) {
    Box(
        modifier = e0_2.u(
            modifier.background(backgroundColor, i0.j_2.f()),
            size,
        ),
        contentAlignment = androidx.compose.ui.Alignment.a.e(),
    ) {
        // Any other BasketButtonController subtype draws only the coloured background, with no
        // icon.
        when (imageResource) {
            is BasketButtonController.Drawable -> {
                // Drawable resources are drawn larger than vector icons of the same icon size
                l1_2.a(
                    j2.e_2.d(imageResource.id),
                    j2.h_2.c(StringRes.play),
                    e0_2.u(Modifier, 24f / 14f * iconSize),
                    tintColor,
                )
            }
            is BasketButtonController.Vector -> {
                // Vector icons are drawn at exactly iconSize, with no scaling.
                l1_2.b(
                    imageResource.icon,
                    j2.h_2.c(StringRes.play),
                    e0_2.o(Modifier, iconSize),
                    tintColor,
                )
            }
            else -> {
            }
        }
    }
}
