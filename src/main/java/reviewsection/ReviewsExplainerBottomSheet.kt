/*
 * Shows an explainer in a bottom sheet: the state's title goes to the sheet header, and its text
 * and link are stacked in a scrollable column below. Tapping the link dismisses the sheet first,
 * then runs the link's own click action.
 */
package reviewsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.link.LinkText
import app.theme.AppTheme
import bottomsheet.BolBottomSheet as AppBottomSheet

@Composable
fun ReviewsExplainerBottomSheet(
    state: ReviewsExplainerBottomSheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll state is remembered, so the scroll position survives recomposition, and long
    // explainer text can still be reached inside the sheet.
    val sheetModifier = modifier.verticalScroll(rememberScrollState())
    AppBottomSheet(
        onDismissRequest = onDismissRequest,
        title = state.title,
        modifier = sheetModifier,
        skipPartiallyExpanded = true,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.text,
                style = AppTheme.typography.bodyMedium,
            )
            // Dismissal runs before the link action, so the sheet closes even when that action
            // moves the user to a URL.
            LinkText(
                text = state.link.text,
                url = state.link.url,
                onClick = { onDismissRequest(); state.link.onClick() },
            )
        }
    }
}
