/*
 * Turns a nullable Specification into a summary state holding a section built from its title and
 * optional summary paragraph, the click callback and its m2Id.
 */
package app.modules

import section.Paragraph
import section.SectionState
import specification.model.Specification
import ui.state.SpecificationsSummaryState

class DefaultButtonMapper {
    fun createModule(item: Specification?, onItemClicked: () -> Unit): SpecificationsSummaryState? {
        // Returns null both for a null item and for an item without a title; a missing summary
        // only leaves the paragraph null.
        return if (item != null) {
            item.title?.let { title ->
                val paragraph = item.summary?.let { Paragraph(it, 1) }
                val sectionState = SectionState(title, paragraph)
                val m2Id = item.m2Id
                SpecificationsSummaryState(sectionState, onItemClicked, m2Id)
            }
        }
        else null
    }
}
