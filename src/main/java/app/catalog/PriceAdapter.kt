/*
 * Handles RecentlyViewedItem.SelectDeal, whose only field is a required price. That price is
 * delegated to AmountValueAdapter, wrapped with obj() so it is read and written as its own nested
 * JSON object.
 */
package app.catalog

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PriceAdapter : Adapter<RecentlyViewedItem.SelectDeal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentlyViewedItem.SelectDeal {
    var price: RecentlyViewedItem.PriceValue? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The same obj() wrapping is used in toJson, so a written deal reads back with the same
        // nesting.
        0 -> price = AmountValueAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A deal with no price key fails at !! instead of yielding a deal without a price.
    return RecentlyViewedItem.SelectDeal(
      price = price!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecentlyViewedItem.SelectDeal
  ) {
    writer.name("price")
    AmountValueAdapter.obj().toJson(writer, customScalarAdapters, value.price)
  }

  /**
   * price is index 0, the only branch in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "price"
  )
}
