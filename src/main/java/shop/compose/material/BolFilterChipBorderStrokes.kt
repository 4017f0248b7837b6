/*
 * Pairs one border stroke for the enabled state with one for the disabled state.
 */
package shop.compose.material

import androidx.compose.foundation.BorderStroke

data class BolFilterChipBorderStrokes(
    val enabledBorderStroke: BorderStroke,
    val disabledBorderStroke: BorderStroke,
)
