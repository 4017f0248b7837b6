package sustainability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.animation.fadeIfTracked as animateWhenTrackable
import section.Section
import shop.compose.material.Divider as SectionDivider
import ui.state.SustainabilitySectionState

/**
 * The composable for the sustainability section in the Pdp Overview.
 * It displays a divider and a small teaser of the content; a click runs the state's click action.
 */
@Composable
fun SustainabilitySection(
    state: SustainabilitySectionState
) {
    // The divider sits above the section, and both are inside the tracked Column keyed by m2Id.
    // The 12dp/16dp padding applies only to the section's content, not to the divider.
    Column(
        modifier = Modifier.animateWhenTrackable(state.m2Id),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
        SectionDivider()
        Section(
            state = state.sectionState,
            padding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
            onClick = state.clickAction,
        )
    }
    )
}
