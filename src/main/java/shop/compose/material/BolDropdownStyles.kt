package shop.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import theme.toDisabled

/** The dropdown field's height and its style from the app theme. */
object BolDropdownStyles {
    val height = 48.dp

    /**
     * The theme's field colours; the border turns to the error colour while the field shows a
     * label (its error text).
     */
    @Composable
    fun error(): BolDropdownStyle {
        val colors = AppTheme.colors
        val text = AppTheme.typography.body
        return DefaultDropdownStyle(
            backgroundColors = DropdownBackgroundColors(colors.background, colors.backgroundDisabled),
            borderColors = DropdownBorderColors(colors.border, colors.border.toDisabled(), colors.borderError),
            iconTint = colors.icon,
            textStyles = BolDropdownTextStyles(text, text.copy(color = colors.textDisabled)),
        )
    }
}
