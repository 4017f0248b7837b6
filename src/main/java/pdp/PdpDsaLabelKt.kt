/*
 * Shows the DSA label and, after it is clicked, a bottom sheet built from the state's provider,
 * advertiser id and link callback. Dismissing the sheet hides it again. Visibility lives in one
 * local flag: the label's click handler sets it and the sheet's dismiss callback clears it.
 */
package pdp

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dsa.ui.DsaBottomSheet
import dsa.ui.DsaLabel as DsaLabelWithClick
import pdp.compose.DsaLabel
import resources.R

@Composable
fun PDPDsaLabel(state: DsaLabel) {
    // Keyed on state, so passing a different DsaLabel starts collapsed again.
    var isDsaSectionExpanded by remember(state) { mutableStateOf(false) }
    // Click handler re-derived whenever the expanded flag changes
    val onDsaLabelClick by remember(isDsaSectionExpanded) {
        derivedStateOf { { isDsaSectionExpanded = true } }
    }
    DsaLabelWithClick(
        title = stringResource(R.string.dsa_label),
        modifier = Modifier.padding(top = 8.dp),
        onClick = onDsaLabelClick,
    )

    // While false, the sheet is not composed at all.
    if (isDsaSectionExpanded) {
        DsaBottomSheet(
            provider = state.provider,
            advertiserId = state.advertiserId,
            onLinkClicked = state.onLinkClick,
            onDismissRequest = { isDsaSectionExpanded = false },
        )
    }
}
