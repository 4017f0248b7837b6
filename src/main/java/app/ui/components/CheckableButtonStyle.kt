/*
 * Style for a toggling floating button, carrying the callback that receives each new checked
 * value.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

data class CheckableButtonStyle(override val colors: IconColors, override val size: Dp, override val iconPadding: Dp, val onCheckedChange: (Boolean) -> Unit) : FloatingButtonStyle
