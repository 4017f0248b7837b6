/*
 * Pairs a subscription section with a no-argument click callback.
 */
package ui.state

import section.SectionState

data class SubscriptionInfoState(
    val sectionState: SectionState,
    val onSubscriptionInfoClick: () -> Unit
) : ViewState()
