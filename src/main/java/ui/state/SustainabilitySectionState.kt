/*
 * Section view state with a required click action and an optional id.
 */
package ui.state

import section.SectionState

data class SustainabilitySectionState(
    val sectionState: SectionState,
    val clickAction: () -> Unit,
    val m2Id: String?
) : ViewState()
