/*
 * Shows content in a window dialog drawn on a Material Surface with rounded corners, using the
 * theme background color and corner radius by default.
 */
package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import androidx.compose.ui.window.Dialog as WindowDialog

@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background,
    cornerRadius: Dp = AppTheme.shapes.cornerRadius,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) = WindowDialog(
    onDismissRequest,
    properties
) {
    // The dismiss callback and properties go to the window dialog, while the modifier, shape and
    // color go to this surface, which holds the content.
    Surface(
        modifier,
        RoundedCornerShape(cornerRadius),
        color,
        content = content
    )
}
