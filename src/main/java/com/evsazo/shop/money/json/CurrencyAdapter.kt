/*
 * Moshi adapter that maps ISO 4217 code strings to Currency; getInstance throws
 * IllegalArgumentException for unknown codes.
 */
package com.evsazo.shop.money.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Currency

class CurrencyAdapter {
  @FromJson
  fun fromJson(input: String): Currency {
    return Currency.getInstance(input)
  }

  @ToJson
  fun toJson(value: Currency?): String? {
    return value?.currencyCode
  }
}
