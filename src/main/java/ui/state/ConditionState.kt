/*
 * Pairs a section with an optional description paragraph as view state.
 */
package ui.state

import section.Paragraph
import section.SectionState

data class ConditionState(
    val section: SectionState,
    val description: Paragraph?
) : ViewState()
