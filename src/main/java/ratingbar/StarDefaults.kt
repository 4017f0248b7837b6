/*
 * Holds the shared star settings: theme colors for the enabled and disabled states, the default
 * size, which is the medium StarSize, and a clip that shows only part of a star. The colors and
 * size are composable getters because they read the theme.
 */
package ratingbar

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.layout.times
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme

object StarDefaults {

    val EnabledColor: Color
        @Composable get() = AppTheme.colors
            .ratingEnabled

    val DisabledColor: Color
        @Composable get() = AppTheme.colors
            .ratingDisabled

    val Size: Dp
        @Composable get() = StarSize.Medium.size()

    // Clips the content to the given fractions of its width and height.
    fun starModifier(
        modifier: Modifier,
        widthFraction: Float,
        heightFraction: Float = 1f,
    ): Modifier = modifier.clip(
        GenericShape { size, _ ->
            addRect(
                (size * ScaleFactor(widthFraction, heightFraction)).toRect(),
            )
        },
    )
}
