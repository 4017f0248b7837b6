/*
 * Holds everything the specifications page renders, plus the callback its close button invokes.
 */
package app.specifications.ui

import app.specifications.SpecificationsSectionState
import product.specification.Document

data class SpecificationsPageState(
    val onClose: () -> Unit,
    val title: String?,
    val specificationsSections: List<SpecificationsSectionState>,
    val documents: List<Document>
)
