/*
 * A link in a chain that leads back from a found category to its root.
 */
package app.look

internal data class LookCategoryFindResult(
    val category: LookCategoryData,
    val previous: LookCategoryFindResult?,
)
