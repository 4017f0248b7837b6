package dialog

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes shared by the dialog's title, text, fields and action row.
 */
object DialogDefaults {
    /** Space between the dialog's edges and its title, text, fields and actions. */
    val horizontalPadding: Dp = 24.dp
}
