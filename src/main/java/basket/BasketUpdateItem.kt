/*
 * Pairs an item id with an integer quantity as one value.
 */
package basket

data class BasketUpdateItem(
    val id: String,
    val quantity: Int
)
