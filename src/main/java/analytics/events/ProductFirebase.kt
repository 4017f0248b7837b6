/*
 * Pairs a product id with a count that defaults to one.
 */
package analytics.events

data class ProductFirebase(
        val productId: String,
        val count: Int = 1
)
