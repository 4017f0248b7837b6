package app.offer

/**
 * Select deal information.
 */
data class SelectDeal(
    val price: Price,
    val discount: Price?
)
