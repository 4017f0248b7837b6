/*
 * Holds a list of history products with a separate total item count.
 */
package app.producthistory

data class ProductHistory(
    val products: List<ProductHistoryItem>,
    val totalItems: Int
)
