package app.game

import androidx.compose.ui.graphics.Color
import z2.j_2

/**
 * Holds one burst's position and the colors it is drawn with.
 */
data class Explosion(
    val position: j_2,
    val colors: List<Color>,
)
