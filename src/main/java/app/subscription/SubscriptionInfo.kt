package app.subscription

import androidx.compose.runtime.Composable
import section.SectionState
import ui.state.SubscriptionInfoState

/** The page's subscription info section: its title row, which opens the subscription info on a tap. */
@Composable
fun SubscriptionInfoState.subscriptionInfo() {
    SubscriptionInfo(this)
}

/** The section's title row. */
internal val SubscriptionInfoState.title: SectionState
    get() = sectionState
