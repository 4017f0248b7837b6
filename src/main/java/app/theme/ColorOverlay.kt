package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The colour at 20% opacity, as laid over the content below it (the dark status bar).
 */
fun applyOverlay20(color: Color): Color = color.copy(alpha = 0.2f)
