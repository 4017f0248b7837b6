/*
 * Groups one state's box, border and checkmark colors; border defaults to box.
 */
package checkbox

import androidx.compose.ui.graphics.Color

data class CheckBoxColors(
    val boxColors: Color = Color.f(),
    val borderColors: Color = boxColors,
    val checkmarkColors: Color = Color.f()
)
