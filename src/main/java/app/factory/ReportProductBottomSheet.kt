/*
 * Shows the dialog part of ReportProductState in a bottom sheet: the title in the sheet header,
 * then a styled description and a full-width button in a centred column. The one onDismiss lambda
 * is passed to the sheet's dismiss request, to the description's link handling and to the button,
 * so all three close paths report to the caller the same way.
 */
package app.factory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.styledtext.DeliveryContent
import app.ui.components.AppTextButton as ShopTextButton
import bottomsheet.BolBottomSheet as ShopBottomSheet
import pdp.compose.rememberStyledTextWithDismissOnLinkClicked
import ui.state.ReportProductState

@Composable
fun ReportProductBottomSheet(
    state: ReportProductState.DialogState,
    onDismiss: () -> Unit,
) {
    ShopBottomSheet(
        onDismissRequest = onDismiss,
        title = state.title,
        skipPartiallyExpanded = true,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // onDismiss is handed over together with the description, and the styled text is read
            // from the returned holder's value.
            DeliveryContent(
                text = rememberStyledTextWithDismissOnLinkClicked(
                    text = state.description,
                    onDismissRequest = onDismiss,
                ).value,
                modifier = Modifier.fillMaxWidth(),
            )

            // The button does nothing except call onDismiss, so it closes the sheet exactly as a
            // swipe or outside tap would.
            ShopTextButton(
                text = state.buttonLabel,
                onClick = onDismiss,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
