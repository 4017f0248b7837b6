/*
 * Pairs a price amount with the kind of price it represents.
 */
package app.offer

import java.math.BigDecimal

/**
 * List price information.
 */
data class ListPrice(
    val type: PriceType,
    val amount: BigDecimal
) {
    enum class PriceType { REGULAR, LIST, UNKNOWN }
}
