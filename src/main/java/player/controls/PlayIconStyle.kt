/*
 * Holds the colors, size and image that PlayIcon draws; isIconRounded defaults to false.
 */
package player.controls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class PlayIconStyle(
    val backgroundColor: Color,
    val size: Dp,
    val tintColor: Color,
    val imageResource: BasketButtonController,
    val isIconRounded: Boolean = false,
)
