/*
 * Shows the full description in a scrollable bottom sheet, titled from the sheet state. An
 * optional translation disclaimer sits above the styled text, and the caller's dismiss callback
 * closes the sheet.
 */
package app.description

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.pdp.translation.TranslationDisclaimer
import app.styledtext.DeliveryContent
import bottomsheet.BolBottomSheet
import pdp.compose.rememberStyledTextWithDismissOnLinkClicked
import ui.state.DescriptionState.BottomSheetState as DescriptionBottomSheetState

@Composable
fun DescriptionBottomSheet(
    state: DescriptionBottomSheetState,
    onDismissRequest: () -> Unit,
) {
    BolBottomSheet(
        headerText = state.title,
        onDismissRequest = onDismissRequest,
        modifier =
            Modifier
                .heightIn(min = 450.dp)
                .verticalScroll(rememberScrollState()),
        showDragHandle = true,
    ) {
        // The disclaimer is drawn only when the mapper has set one.
        state.translationDisclaimer?.let { TranslationDisclaimer(it) }
        DeliveryContent(
            text = rememberStyledTextWithDismissOnLinkClicked(state.text, onDismissRequest).value,
        )
    }
}
