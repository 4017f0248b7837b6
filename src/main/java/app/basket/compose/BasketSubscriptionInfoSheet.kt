/*
 * Shows subscription text inside the app bottom sheet under the given title, handing the caller's
 * dismiss callback straight to the sheet.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import bottomsheet.BolBottomSheet as AppBottomSheet

@Composable
fun BasketSubscriptionInfoSheet(
    title: String,
    subscriptionInfo: String,
    onDismissRequest: () -> Unit,
) {
    AppBottomSheet(
        onDismissRequest = onDismissRequest,
        title = title,
    ) {
        // Scrolling keeps long text reachable inside the sheet, and the bottom padding keeps the
        // last line off the sheet's lower edge.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Filling the width makes start alignment apply across the whole sheet width rather
            // than the text's own bounds.
            androidx.compose.material.Text(
                text = subscriptionInfo,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = AppTheme.typography.body,
            )
        }
    }
}
