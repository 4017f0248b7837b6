/*
 * Collects optional styling values for a Material button; each field is nullable and null by
 * default, so any subset can be set.
 */
package app.compose.tooling

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * Its border carries separate light and dark colors.
 */
data class ButtonStyleState(
    val border: ButtonBorderStrokeState? = null,
    val colors: ButtonColors? = null,
    val contentPadding: PaddingValues? = null,
    val contentSpacing: Dp? = null,
    val elevation: ButtonElevation? = null,
    val iconSize: Dp? = null,
    val textStyle: TextStyleState? = null,
    val shape: Shape? = null,
)
