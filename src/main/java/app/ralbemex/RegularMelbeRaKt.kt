/*
 * Shows a bundle without options: an optional info row above the button, inside a column wrapped
 * with fadeIfTracked keyed on state.m2Id.
 */
package app.ralbemex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.animation.fadeIfTracked
import ui.state.BundleState.Regular

@Composable
fun RegularMelbeRa(state: Regular) {
    Column(
        modifier = Modifier
            .fadeIfTracked(state.m2Id)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The info row is composed only when infoBottomSheetState is non-null.
        state.infoBottomSheetState?.let { infoState ->
            InfoText(state = infoState)
        }
        // Unlike the multi-bundle layout, no enabled argument is passed here, so the button's
        // default for enabled applies.
        MelbeRaButton(
            state = state.buttonState,
            modifier = Modifier.padding(vertical = 4.dp),
        )
    }
}
