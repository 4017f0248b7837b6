/*
 * Shows a dialog for a page's content, but only while `dialogState` is non-null. The dialog body
 * is filled with the slots that `dialogState` names, each looked up in the page's
 * `slotComposerMap` and given `onEvent`. Closing happens when the caller sets `dialogState` back
 * to null, usually from `onDismissDialog`.
 */
package app.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.priratro.mapping.DialogState
import com.evsazo.sdui.client.model.Event
import dialog.Dialog

@Composable
fun PageState.Content.SimpleShopDialog(
    dialogState: DialogState?,
    onDismissDialog: () -> Unit,
    onEvent: (Event) -> Unit,
) {
    if (dialogState != null) {
        // When `dismissible` is false, back presses and taps outside do not dismiss the dialog.
        Dialog(
            onDismissRequest = { onDismissDialog() },
            properties = DialogProperties(
                dismissOnBackPress = dialogState.dismissible,
                dismissOnClickOutside = dialogState.dismissible,
            )
        ) {
            // The column scrolls vertically, is at least 300dp tall and grows with its slots.
            Column(
                modifier = Modifier
                    .verticalScroll(state = rememberScrollState())
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 300.dp)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top
            ) {
                // References with no entry in `slotComposerMap` are skipped silently.
                dialogState.slotReferences.forEach { slotReference ->
                    slotComposerMap[slotReference]?.Compose(onEvent)
                }
            }
        }
    }
}
