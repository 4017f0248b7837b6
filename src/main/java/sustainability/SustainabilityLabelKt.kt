package sustainability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.animation.fadeIfTracked as animateWhenTrackable
import ui.label.LabelText
import ui.state.SustainabilityLabelState

/**
 * The composable for the sustainability label in the Pdp Overview.
 * This is a tappable label; the click runs the state's click action.
 */
@Composable
fun PDPSustainabilityLabel(
    state: SustainabilityLabelState,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then the 12dp horizontal inset.
    // animateWhenTrackable, keyed by state.m2Id, is chained after the padding, so reordering
    // changes which area it wraps.
    Row(
        modifier = modifier.padding(horizontal = 12.dp).animateWhenTrackable(state.m2Id),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = {
            LabelText(
                text = state.title,
                onClick = state.clickAction,
                contentDescription = state.contentDescription
            )
        }
    )
}
