/*
 * Wraps a section state with an optional click callback and an optional m2Id.
 */
package ui.state

import section.SectionState

data class SpecificationsSummaryState(
    val sectionState: SectionState,
    val onClick: (() -> Unit)?,
    val m2Id: String?,
) : ViewState() {
    companion object
}
