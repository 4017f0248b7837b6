/*
 * Groups Category entries under an optional title; the list may be empty.
 */
package category

data class CategoryList(
    val title: String?,
    val categories: List<Category>,
)
