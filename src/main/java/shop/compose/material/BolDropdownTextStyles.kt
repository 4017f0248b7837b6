/*
 * Pairs one text style for the enabled state with one for the disabled state.
 */
package shop.compose.material

import androidx.compose.ui.text.TextStyle

internal data class BolDropdownTextStyles(
    val enabledStyle: TextStyle,
    val disabledStyle: TextStyle,
)
