/*
 * Pairs a border width with its light and dark colors.
 */
package app.compose.tooling

import androidx.compose.ui.unit.Dp

data class ButtonBorderStrokeState(
    val width: Dp,
    val color: ColorState,
)
