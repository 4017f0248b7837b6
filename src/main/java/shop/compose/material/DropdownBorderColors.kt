/*
 * Holds a dropdown's border colors for the enabled, disabled and error states; toString replaces
 * the data-class default with its own label.
 */
package shop.compose.material

import androidx.compose.ui.graphics.Color

internal data class DropdownBorderColors(
    val enabledColor: Color,
    val disabledColor: Color,
    val errorColor: Color,
) {
    override fun toString(): String =
        "BolDropdownBorderColors(enabledColor=$enabledColor, disabledColor=$disabledColor, errorColor=$errorColor)"
}
