/*
 * Moshi adapter that reads decimal amounts from JSON strings and writes them back as Double
 * numbers, keeping null as null.
 */
package com.evsazo.shop.money.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

class BigDecimalAdapter {
  @FromJson
  fun fromJson(input: String): BigDecimal {
    return input.toBigDecimal()
  }

  @ToJson
  fun toJson(value: BigDecimal?): Double? {
    return value?.toDouble()
  }
}
