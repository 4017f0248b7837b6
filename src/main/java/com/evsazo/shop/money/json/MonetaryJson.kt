/*
 * Gives Moshi a value-and-currency shape that it fills with the decimal and currency adapters.
 */
package com.evsazo.shop.money.json

import java.math.BigDecimal
import java.util.Currency

internal data class MonetaryJson(
  val value: BigDecimal,
  val currency: Currency,
)
