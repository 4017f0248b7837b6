/*
 * Groups a list of specifications under a single section title.
 */
package product.specification

data class Section(
    val specifications: List<Specification>,
    val title: String
)
