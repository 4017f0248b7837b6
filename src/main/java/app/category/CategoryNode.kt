package app.category

/**
 * A category of the product list's category filter.
 */
data class CategoryNode(
    val id: String,
    val title: String,
    val slug: String? = null,
)
