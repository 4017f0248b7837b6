/*
 * Gives the colours of a round icon button for each state; ToggleIconButton passes its checked
 * flag as filled.
 */
package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface IconColors {
    @Composable
    fun iconColor(enabled: Boolean, filled: Boolean): State<Color>

    /**
     * A null border means no border is drawn around the button.
     */
    @Composable
    fun borderColor(enabled: Boolean, filled: Boolean): State<BorderStroke?>

    @Composable
    fun backgroundColor(enabled: Boolean, filled: Boolean): State<Color>
}
