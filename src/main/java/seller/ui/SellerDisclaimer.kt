/*
 * Shows the disclaimer title as a full-width clickable link above a divider. A remembered flag
 * controls SellerDisclaimerBottomSheet: clicking the link sets it, and the sheet's dismiss
 * callback clears it.
 */
package seller.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shop.compose.material.Divider
import app.link.Link
import ui.state.SellerDisclaimerState

@Composable
fun SellerDisclaimer(state: SellerDisclaimerState) {
    var isVisible by remember { mutableStateOf(false) }
    // Clickable comes before padding, so the 12dp padding lies inside the touch area.
    val modifier = Modifier
        .fillMaxWidth()
        .clickable { isVisible = true }
        .padding(12.dp)
    Column {
        Link(text = state.title, modifier = modifier)
        Divider()
        if (isVisible) {
            SellerDisclaimerBottomSheet(
                state = state.bottomSheetState,
                onDismissRequest = { isVisible = false }
            )
        }
    }
}
