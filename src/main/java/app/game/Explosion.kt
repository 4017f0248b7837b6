/*
 * Records where an explosion appears and which colors it uses.
 */
package app.game

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset

data class Explosion(
    val position: DpOffset,
    val colors: List<Color>,
)
