package app.offer

import java.math.BigDecimal

/** An amount of money in the shop's currency. */
data class Price(
    val value: BigDecimal,
)
