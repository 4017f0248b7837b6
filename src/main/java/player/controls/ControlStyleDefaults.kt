package player.controls

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.ui.unit.dp
import app.theme.Palette as Colors
import resources.IconResources

object ControlStyleDefaults {
    val primaryStyle: PlayIconStyle = PlayIconStyle(
        Colors.primary,
        80.dp,
        Colors.onSurface,
        BasketButtonController.Drawable(IconResources.controlIcon),
    )

    // Only the alpha of the primary colour is changed, as VideoControlsDefaults does with 0.4.
    val secondaryStyle: PlayIconStyle = PlayIconStyle(
        Colors.primary.copy(alpha = 0.8f),
        32.dp,
        Colors.white,
        BasketButtonController.Drawable(IconResources.controlIcon),
    )

    val disabledStyle: PlayIconStyle = PlayIconStyle(
        Colors.primary,
        80.dp,
        Colors.black,
        BasketButtonController.Vector(Icons.Rounded.PlayArrow),
        true,
    )
}
