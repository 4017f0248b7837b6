/*
 * Stacks a subscription bundle's optional info text, its subscription button and an optional
 * secondary button in a left-aligned column with 12 dp side padding, wrapped in fadeIfTracked
 * keyed by state.m2Id.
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
import ui.state.BundleState

@Composable
fun SubscriptionMelbeRa(state: BundleState.Subscription) {
    Column(
        modifier =
            Modifier.fadeIfTracked(state.m2Id).padding(start = 12.dp, end = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Info text is shown only when the state carries info bottom sheet content; otherwise the
        // subscription button sits at the top.
        state.infoBottomSheetState?.let { infoState -> InfoText(state = infoState) }
        MelbeRaButton(
            state = state.subscriptionButtonState,
            modifier = Modifier.padding(bottom = 4.dp),
        )
        state.secondaryButtonState?.let { buttonState ->
            MelbeRaButton(
                state = buttonState,
                modifier = Modifier.padding(bottom = 4.dp),
            )
        }
    }
}
