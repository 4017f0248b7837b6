package app.subscription

import androidx.compose.runtime.Composable
import section.Section
import ui.state.SubscriptionInfoState

/** The page's subscription info section: its title row, which opens the subscription info on a tap. */
@Composable
fun SubscriptionInfoState.subscriptionInfo() {
    Section(state = sectionState, onClick = onSubscriptionInfoClick)
}
