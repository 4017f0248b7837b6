/*
 * Converts between MonetaryValue and MonetaryJson, whose fields Moshi fills using the decimal and
 * currency adapters.
 */
package com.evsazo.shop.money.json

import com.evsazo.shop.money.MonetaryValue
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.RoundingMode

internal class MonetaryValueAdapter {
  @FromJson
  fun fromJson(monetaryJson: MonetaryJson): MonetaryValue {
    val currency = monetaryJson.currency
    // Scale the amount to the currency's number of minor-unit digits.
    return MonetaryValue(
      monetaryJson.value.setScale(currency.defaultFractionDigits, RoundingMode.HALF_DOWN),
      currency,
    )
  }

  @ToJson
  fun toJson(src: MonetaryValue?): MonetaryJson? {
    return src?.let { MonetaryJson(it.value, it.currency) }
  }
}
