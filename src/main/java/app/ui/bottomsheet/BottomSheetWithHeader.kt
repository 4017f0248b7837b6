package app.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import bottomsheet.BolBottomSheet

/**
 * The app's bottom sheet with a heading. A scrollable heading is the first line of the content, so
 * it scrolls away with it; otherwise it stays above the content.
 */
@Composable
fun BottomSheetWithHeader(
    onDismissRequest: () -> Unit,
    headerTitle: String,
    isHeaderScrollable: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (isHeaderScrollable) {
        BolBottomSheet(onDismissRequest = onDismissRequest, headerTitle = null) {
            Text(headerTitle, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = AppTheme.typography.title)
            content()
        }
    } else {
        BolBottomSheet(onDismissRequest = onDismissRequest, headerTitle = headerTitle, content = content)
    }
}
