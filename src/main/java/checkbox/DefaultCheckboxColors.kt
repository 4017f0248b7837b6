package checkbox

import androidx.compose.material.CheckboxColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.state.ToggleableState
import app.theme.AppTheme

/**
 * Default colors of a checkbox.
 */
private data class DefaultCheckboxColors(
    override val checkedColor: CheckBoxColors,
    override val uncheckedColor: CheckBoxColors,
    override val disabledColor: CheckBoxColors,
    override val checkedDisabledColor: CheckBoxColors,
    val errorColor: CheckBoxColors
) : ScreenContent {

    /**
     * DefaultColors takes the checked disabled colors before the unchecked disabled ones, so the
     * order of these arguments matters.
     */
    override fun subscription(): CheckboxColors {
        return DefaultColors(
            checkedColor, uncheckedColor, checkedDisabledColor, disabledColor
        )
    }

    /**
     * Maps each enabled and state pair onto one of four color sets.
     */
    data class DefaultColors(
        val checkedColor: CheckBoxColors,
        val uncheckedColor: CheckBoxColors,
        val checkedDisabledColor: CheckBoxColors,
        val unCheckedDisabledColor: CheckBoxColors
    ) : CheckboxColors {
        /**
         * Represents the color used to paint the background of the Checkbox, depending on [enabled]
         * and [state].
         *
         * @param enabled whether the [Checkbox] is enabled or not
         * @param state the state of the [Checkbox]
         */
        @Composable
        override fun boxColor(
            enabled: Boolean, state: ToggleableState
        ): State<Color> {
            // When enabled, only On selects the checked colors, so Indeterminate uses the
            // unchecked ones.
            val targetValue = if (enabled) {
                if (state == ToggleableState.On)
                    checkedColor.boxColors else uncheckedColor.boxColors
            } else {
                when (state) {
                    ToggleableState.On -> checkedDisabledColor.boxColors
                    ToggleableState.Off -> unCheckedDisabledColor.boxColors
                    // A disabled Indeterminate box does not use any of the configured sets.
                    ToggleableState.Indeterminate -> Color.f()
                }
            }
            // Returns the same State across recompositions and updates it with the latest target.
            return rememberUpdatedState(targetValue)
        }

        /**
         * Represents the color used to paint the outline of the Checkbox, depending on [enabled]
         * and [state].
         *
         * @param enabled whether the [Checkbox] is enabled or not
         * @param state the state of the [Checkbox]
         */
        @Composable
        override fun borderColor(
            enabled: Boolean, state: ToggleableState
        ): State<Color> {
            val targetValue = if (enabled) {
                if (state == ToggleableState.On)
                    checkedColor.borderColors else uncheckedColor.borderColors
            } else {
                when (state) {
                    ToggleableState.On -> checkedDisabledColor.borderColors
                    ToggleableState.Off -> unCheckedDisabledColor.borderColors
                    // A disabled Indeterminate border comes from the theme, not from the
                    // configured sets.
                    ToggleableState.Indeterminate -> AppTheme.colors().disabledBorder()
                }
            }
            return rememberUpdatedState(targetValue)
        }

        /**
         * Represents the color used for the Check mark, depending on [state].
         *
         * @param state the state of the [Checkbox]
         */
        @Composable
        override fun checkmarkColor(state: ToggleableState): State<Color> {
            // The checkmark ignores enabled, so a disabled On box shows the same checkmark color
            // as an enabled one.
            val targetValue = when (state) {
                ToggleableState.On -> checkedColor.checkmarkColors
                ToggleableState.Off -> uncheckedColor.checkmarkColors
                ToggleableState.Indeterminate -> AppTheme.colors().indeterminateCheckmark()
            }
            return rememberUpdatedState(targetValue)
        }
    }
}
