/*
 * Converts RecentlyViewedItem.Price, an object whose single required field is amount, reading and
 * writing the number through the library's BigDecimalAdapter.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object DiscountAmountAdapter : Adapter<RecentlyViewedItem.Price> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentlyViewedItem.Price {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If amount never appeared, !! throws; for example, {"amount": 19.99} gives Price(amount =
    // 19.99).
    return RecentlyViewedItem.Price(
      amount = amount!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecentlyViewedItem.Price
  ) {
    writer.name("amount")
    BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
  }

  /**
   * With a single name, selectName yields 0 only for amount, and anything else ends the loop.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )
}
