/*
 * Wraps content so that ripples inside it use one color, AppTheme.colors.ripple unless given, and
 * fixed alpha values.
 */
package app.theme

import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * Values in RippleAlpha's order: dragged 0.16, focused 0.24, hovered 0.08, pressed 0.24.
 */
private val defaultContentAlpha = RippleAlpha(0.16f, 0.24f, 0.08f, 0.24f)

// Provides a ripple theme with a fixed color and alpha to the content.
@Composable
fun Surface(
    color: Color = AppTheme.colors.ripple,
    contentAlpha: RippleAlpha = defaultContentAlpha,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(color, contentAlpha),
        content = content
    )
}
