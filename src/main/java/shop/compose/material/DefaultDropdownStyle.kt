package shop.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.toDisabled

/**
 * Default dropdown-specific styling.
 * @param backgroundColors the colors of the background of the dropdown
 * @param borderColors the colors of the border of the dropdown
 * @param iconTint the tint of the dropdown icon
 * @param textStyles the text styles of the dropdown content
 */
internal data class DefaultDropdownStyle(
    private val backgroundColors: DropdownBackgroundColors,
    private val borderColors: DropdownBorderColors,
    private val iconTint: Color,
    private val textStyles: BolDropdownTextStyles
) : BolDropdownStyle {

    @Composable
    override fun backgroundColor(enabled: Boolean): State<Color> {
        // rememberUpdatedState yields a State whose value follows the latest enabled flag on each
        // recomposition.
        return rememberUpdatedState(
            if (enabled) backgroundColors.enabledColor else backgroundColors.disabledColor
        )
    }

    @Composable
    override fun borderColor(enabled: Boolean, isError: Boolean): State<Color> {
        // Error takes precedence over disabled: a disabled dropdown with isError set still gets
        // the error color.
        return rememberUpdatedState(
            if (isError) {
                borderColors.errorColor
            } else if (!enabled) {
                borderColors.disabledColor
            } else {
                borderColors.enabledColor
            }
        )
    }

    @Composable
    override fun textStyle(enabled: Boolean): State<TextStyle> {
        return rememberUpdatedState(
            if (enabled) textStyles.enabledStyle else textStyles.disabledStyle
        )
    }

    @Composable
    override fun iconTint(enabled: Boolean): State<Color> {
        // The disabled tint is derived from the single iconTint via toDisabled instead of being
        // stored separately.
        val color = if (enabled) iconTint else iconTint.toDisabled()
        return rememberUpdatedState(color)
    }
}
