/*
 * Draws the subscription info as one clickable section with 12dp padding at the sides and 16dp at
 * the top and bottom. A divider follows it, and both are stacked in a column.
 */
package app.subscription

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import section.Section
import shop.compose.material.Divider
import ui.state.SubscriptionInfoState

@Composable
fun SubscriptionInfo(
    state: SubscriptionInfoState,
) {
    Column {
        Section(
            state = state.title,
            onClick = state.onSubscriptionInfoClick,
            padding = PaddingValues(start = 12.dp, top = 16.dp, end = 12.dp, bottom = 16.dp),
        )
        Divider()
    }
}
