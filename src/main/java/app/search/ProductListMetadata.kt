/*
 * Holds page totals and the current page for a product list, plus optional count text and URL.
 */
package app.search

data class ProductListMetadata(
    val productCountDescription: String?,
    val pageUrl: String?,
    val totalCount: Int,
    val totalPages: Int,
    val currentPage: Int,
)
