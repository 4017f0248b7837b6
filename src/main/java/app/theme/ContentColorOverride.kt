/*
 * Implements RippleTheme with both answers fixed at construction, so neither depends on the
 * content color or theme in effect when a ripple is drawn.
 */
package app.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Ripple theme that always returns the given color and alpha.
class ContentColorOverride(
    private val color: Color,
    private val shape: RippleAlpha,
) : RippleTheme {
    @Composable
    override fun defaultColor(): Color {
        return color
    }

    /**
     * Returns the RippleAlpha stored in the field named shape.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha {
        return shape
    }
}
