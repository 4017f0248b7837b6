/*
 * Converts ProductListItem.PriceValue, a single required amount, between JSON and BigDecimal using
 * the library's BigDecimalAdapter.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ListItemAmountAdapter : Adapter<ProductListItem.PriceValue> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductListItem.PriceValue {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If amount appears twice, the later value replaces the earlier one.
        0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing amount makes !! throw. {"amount": 5} gives PriceValue(amount = 5).
    return ProductListItem.PriceValue(
      amount = amount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductListItem.PriceValue
  ) {
    // The caller opens and closes the object; only the amount pair is written here.
    writer.name("amount")
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )
}
