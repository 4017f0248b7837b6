/*
 * Pairs an exact decimal amount with its currency.
 */
package com.evsazo.shop.money

import java.math.BigDecimal
import java.util.Currency

data class MonetaryValue(
  val value: BigDecimal,
  val currency: Currency,
) {
  companion object
}
