/*
 * Pairs a single-unit price string with a bulk discount label, both nullable.
 */
package app.product.model

data class BulkPrice(
    val singleUnitPrice: String?,
    val bulkDiscountLabel: String?,
)
