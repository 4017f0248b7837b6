package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * [BolBottomSheet] with [title] as its heading; [modifier] applies to the content column.
 */
@Composable
fun BottomSheetWithHeader(
    onDismissRequest: () -> Unit,
    title: String,
    modifier: Modifier = Modifier,
    skipPartiallyExpanded: Boolean = false,
    sheetStyle: BottomSheetStyle = BottomSheetStyle.default(),
    content: @Composable ColumnScope.() -> Unit,
) = BolBottomSheet(
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    headerTitle = title,
    skipPartiallyExpanded = skipPartiallyExpanded,
    style = sheetStyle,
    content = content,
)
