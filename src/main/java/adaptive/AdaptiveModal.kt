package adaptive

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties
import app.resources.BoolResources
import dialog.Dialog

/** True where the app lays out in several panes (tablets): modal pages then show as dialogs. */
@Composable
fun isDialogLayout(): Boolean = LocalContext.current.resources.getBoolean(BoolResources.multiPaneLayout)

/**
 * A modal page: full screen on a phone; in a dialog layout a dialog at most [dialogWidth] wide,
 * which [onClose] dismisses (back, or a tap outside).
 */
@Composable
fun AdaptiveModal(
    onClose: () -> Unit,
    dialogWidth: Dp,
    content: @Composable () -> Unit,
) {
    if (isDialogLayout()) {
        Dialog(
            onDismissRequest = onClose,
            modifier = Modifier.widthIn(max = dialogWidth),
            properties = DialogProperties(usePlatformDefaultWidth = false),
            content = content,
        )
    } else {
        content()
    }
}
