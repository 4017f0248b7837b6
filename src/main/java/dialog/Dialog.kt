package dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import i0.j_2
import n0.u2_2
import app.theme.AppTheme
import androidx.compose.ui.window.Dialog as WindowDialog

/**
 * Dismissal and window behaviour come only from properties. Modifier, corner radius and color are
 * applied inside the window around content.
 */
@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.background,
    cornerRadius: Float = AppTheme.shapes.cornerRadius,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit
) = WindowDialog(
    onDismissRequest,
    properties
) {
    u2_2.a(
        modifier,
        j_2.c(cornerRadius),
        color,
        content = content
    )
}
