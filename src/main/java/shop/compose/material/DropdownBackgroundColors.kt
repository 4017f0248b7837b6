/*
 * Holds a dropdown's background colors for the enabled and disabled states, with its own string
 * form.
 */
package shop.compose.material

import androidx.compose.ui.graphics.Color

internal data class DropdownBackgroundColors(
    val enabledColor: Color,
    val disabledColor: Color,
) {
    override fun toString(): String =
        "BolDropdownBackgroundColors(enabledColor=$enabledColor, disabledColor=$disabledColor)"
}
