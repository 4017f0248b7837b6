/*
 * Pairs a border color with a text style and offers two presets read from AppTheme, so they can
 * only be read inside a composable.
 */
package inputselect

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

data class InputSelectCustomStyle(
    val borderColor: Color,
    val textStyle: TextStyle
) {
    companion object {
        val Default: InputSelectCustomStyle
            @Composable get() = InputSelectCustomStyle(
                borderColor = AppTheme.colors.border,
                textStyle = AppTheme.typography.body
            )

        /**
         * Selected swaps in the primary color and bold body text, and each read builds a new
         * instance.
         */
        val Selected: InputSelectCustomStyle
            @Composable get() = InputSelectCustomStyle(
                borderColor = AppTheme.colors.primary,
                textStyle = AppTheme.typography.bodyBold
            )
    }
}
