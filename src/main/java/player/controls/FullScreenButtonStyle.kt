/*
 * Holds the colors and diameter used by both full-screen buttons.
 */
package player.controls

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class FullScreenButtonStyle(
    val backgroundColor: Color,
    val size: Dp,
    val tintColor: Color,
)
