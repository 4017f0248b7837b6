package app.category

/**
 * The category filter of a product list: the applied category with its parents and children.
 */
data class CategoryTree(
    val parents: List<CategoryNode>,
    val applied: CategoryNode,
    val children: List<CategoryNode>,
)
