/*
 * Converts ProductListItem.Price, an object with one required amount, to and from JSON through
 * BigDecimalAdapter.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PriceAmountAdapter2 : Adapter<ProductListItem.Price> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductListItem.Price {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If amount is absent, !! throws; {"amount": 0.5} gives Price(amount = 0.5).
    return ProductListItem.Price(
      amount = amount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductListItem.Price
  ) {
    writer.name("amount")
    // No braces are written here; the surrounding object is left to whoever calls this adapter.
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
  }

  /**
   * The single name gives index 0 for amount, and any other result from selectName stops the loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )
}
