/*
 * Shows a bundle's info in a bottom sheet: the state's title is the header and its description is
 * the body; label is not displayed.
 */
package app.ralbemex

import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.bottomsheet.BottomSheetWithHeader
import ui.state.BundleState
import app.theme.AppTheme

@Composable
fun InfoBottomSheet(
    state: BundleState.InfoBottomSheetState,
    onDismissRequest: () -> Unit,
) = with(state) {
    BottomSheetWithHeader(
        onDismissRequest = onDismissRequest,
        headerTitle = title,
    ) {
        // The body is at least 450 dp wide and scrolls vertically, and rememberScrollState keeps
        // its scroll position across recompositions.
        Text(description, Modifier.widthIn(min = 450.dp).verticalScroll(rememberScrollState()), style = AppTheme.typography.body)
    }
}
