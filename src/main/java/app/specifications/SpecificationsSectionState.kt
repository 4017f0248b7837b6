/*
 * Holds a titled list of product specifications for one section.
 */
package app.specifications

import product.specification.Specification

data class SpecificationsSectionState(
    val specifications: List<Specification>,
    val title: String
)
