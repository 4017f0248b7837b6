package app.ui.components

import androidx.compose.ui.graphics.painter.Painter

/**
 * An icon drawn from a painter; a null contentDescription marks it as decorative.
 */
data class PainterIcon2(
    val painter: Painter,
    val contentDescription: String? = null
) : IconData()
