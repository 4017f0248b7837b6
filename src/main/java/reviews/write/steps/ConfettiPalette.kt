package reviews.write.steps

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.theme.Palette

/**
 * The colours of the confetti on the write-review flow's last step: the app's confetti colour with
 * the brand and highlight colours of the current theme.
 */
internal object ConfettiPalette {
    @Composable
    fun colors(): List<Color> = listOf(Palette.confettiColor, AppTheme.colors.primary, Palette.highlight)
}
