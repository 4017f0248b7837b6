/*
 * Converts a domain SpecificationsPage into page state, keeping its title and documents and
 * attaching the given close callback.
 */
package app.specifications.ui

import product.specification.Section
import product.specification.SpecificationsPage
import app.specifications.SpecificationsSectionState

internal class SpecificationsPageStateMapper {
    /**
     * Maps one section and keeps its title and specifications unchanged.
     */
    private fun toDocument(section: Section): SpecificationsSectionState {
        return SpecificationsSectionState(
            title = section.title,
            specifications = section.specifications,
        )
    }

    /**
     * This is a member extension, so callers need a mapper instance in scope, for example through
     * with(mapper).
     */
    fun SpecificationsPage.toPageState(onClose: () -> Unit): SpecificationsPageState {
        return SpecificationsPageState(
            onClose = onClose,
            title = title,
            specificationsSections = sections.map(::toDocument),
            documents = documents,
        )
    }
}
