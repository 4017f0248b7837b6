/*
 * Presents a description's title and HTML-derived body inside a header bottom sheet. The sheet is
 * at least 450dp tall and scrolls vertically when the content is taller. The caller's
 * onDismissRequest closes the sheet and is also handed to the styled-text helper together with the
 * state's text.
 */
package delivery

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.styledtext.DeliveryContent
import bottomsheet.BottomSheetWithHeader as BolBottomSheetWithHeader
import pdp.compose.rememberStyledTextWithDismissOnLinkClicked
import ui.state.DeliveryState

@Composable
fun DeliveryBottomSheet(
    state: DeliveryState.DescriptionState.DeliverBottomSheetState,
    onDismissRequest: () -> Unit
) {
    BolBottomSheetWithHeader(
        onDismissRequest = onDismissRequest,
        title = state.title,
        modifier = Modifier
            .heightIn(min = 450.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        // .value reads the helper's current result, which DeliveryContent then renders.
        val htmlAnnotatedString = rememberStyledTextWithDismissOnLinkClicked(state.text, onDismissRequest).value

        DeliveryContent(htmlAnnotatedString)
    }
}
