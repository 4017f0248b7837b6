/*
 * Draws the extra delivery options row in a Column: a Section taking its title and click handler
 * from the state, padded 12dp at the sides and 16dp top and bottom, followed by a divider.
 */
package app.pdp.extradelivery

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import divider.SectionDivider
import section.Section
import ui.state.ExtraDeliveryOptionsState

@Composable
fun ExtraDeliveryOptions(
    state: ExtraDeliveryOptionsState,
) {
    Column {
        Section(
            state = state.sectionState,
            padding = PaddingValues(
                start = 12.dp,
                top = 16.dp,
                end = 12.dp,
                bottom = 16.dp,
            ),
            onClick = state.onExtraDeliveryOptionsClick,
        )
        SectionDivider()
    }
}
