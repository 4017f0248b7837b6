/*
 * Renders a tappable row with a label and an info icon, and shows an info bottom sheet while a
 * remembered flag is true. A tap anywhere on the row sets the flag. The sheet's dismiss request
 * clears it, so recomposition adds or removes the sheet. The label and icon take the same color
 * from InfoTextDefaults.
 */
package app.ralbemex

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import resources.IconResources
import ui.state.BundleState.InfoBottomSheetState

@Composable
fun InfoText(
    state: InfoBottomSheetState,
    modifier: Modifier = Modifier,
) {
    // Kept with remember, so the flag survives recomposition but starts false again whenever
    // InfoText leaves and re-enters the composition.
    val expanded = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .clickable { expanded.setExpanded(true) }
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Label followed by the info icon.
        Text(
            text = state.label,
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(end = 4.dp),
            style = AppTheme.typography.bodyMedium.copy(
                color = Color(InfoTextDefaults.INSTANCE.getInfoTextColor(currentComposer, 0).toULong()),
            ),
        )
        // A null contentDescription marks the icon as decorative for accessibility services, so
        // only the label text is announced.
        Icon(
            painter = painterResource(IconResources.infoIcon),
            contentDescription = null,
            tint = Color(InfoTextDefaults.INSTANCE.getInfoTextColor(currentComposer, 0).toULong()),
        )
    }

    // The sheet is composed only while the flag is true. Dismissing sets it false, which drops the
    // sheet on the next recomposition.
    if (expanded.isExpanded()) {
        InfoBottomSheet(
            state = state,
            onDismissRequest = { expanded.setExpanded(false) },
        )
    }
}

/**
 * These are thin accessors over MutableState.value. A write through setExpanded recomposes every
 * reader of the flag.
 */
private fun MutableState<Boolean>.isExpanded(): Boolean = value

private fun MutableState<Boolean>.setExpanded(value: Boolean) {
    this.value = value
}
