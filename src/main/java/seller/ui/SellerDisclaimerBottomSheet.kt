/*
 * Shows the disclaimer text in a BolBottomSheet that skips the partially expanded state, is at
 * least 450dp tall and scrolls vertically. The same onDismissRequest closes the sheet and is also
 * handed to the remembered styled text.
 */
package seller.ui

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.BolBottomSheet
import app.styledtext.DeliveryContent
import pdp.compose.rememberStyledTextWithDismissOnLinkClicked
import ui.state.SellerDisclaimerState.BottomSheetState as SellerDisclaimerBottomSheetState

@Composable
fun SellerDisclaimerBottomSheet(
    state: SellerDisclaimerBottomSheetState,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    BolBottomSheet(
        onDismissRequest = onDismissRequest,
        headerTitle = state.title,
        modifier = modifier
            .heightIn(min = 450.dp)
            .verticalScroll(rememberScrollState()),
        skipPartiallyExpanded = true
    ) {
        // Read through a delegate, so this content recomposes when the remembered styled text
        // changes.
        val content by rememberStyledTextWithDismissOnLinkClicked(state.text, onDismissRequest)
        DeliveryContent(text = content)
    }
}
