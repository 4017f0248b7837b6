/*
 * Gives an icon's filled or empty form; ToggleIconButton passes checked.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface PainterIcon {
    @Composable
    fun icon(filled: Boolean): State<IconData>
}
