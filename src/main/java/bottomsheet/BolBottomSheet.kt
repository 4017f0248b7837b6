package bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * The app's modal bottom sheet: an optional drag handle and heading above [content], laid out with
 * [style]'s paddings ([content] only while [hasContent]; dragged only while [isDraggable]); a
 * [header] is drawn in place of the heading; [dragHandle] in place of the default handle.
 * Dismissing it (a swipe down or a tap outside) calls [onDismissRequest].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BolBottomSheet(
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    headerTitle: String? = title,
    headerText: String? = headerTitle,
    skipPartiallyExpanded: Boolean = false,
    showDragHandle: Boolean = false,
    isDraggable: Boolean = true,
    hasContent: Boolean = true,
    style: BottomSheetStyle = BottomSheetStyle.default(),
    header: (@Composable () -> Unit)? = null,
    dragHandle: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded),
        sheetGesturesEnabled = isDraggable,
        containerColor = AppTheme.colors.surface,
        contentColor = AppTheme.colors.text,
        dragHandle = if (showDragHandle) (dragHandle ?: { BottomSheetDefaults.DragHandle() }) else null,
    ) {
        if (header != null) {
            Column(Modifier.padding(style.headingPadding)) { header() }
        } else if (headerText != null) {
            Text(headerText, Modifier.padding(style.headingPadding), style = AppTheme.typography.title)
        }
        if (hasContent) Column(modifier.padding(style.contentPadding), content = content)
    }
}
