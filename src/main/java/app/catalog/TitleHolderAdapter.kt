/*
 * Converts the discount-label fragment of a product list item, ProductListItem.OnDiscountLabel,
 * whose only field is an optional title.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TitleHolderAdapter : Adapter<ProductListItem.OnDiscountLabel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductListItem.OnDiscountLabel {
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts an explicit JSON null here as well as a string.
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is asserted: a missing or null title yields OnDiscountLabel(title = null).
    return ProductListItem.OnDiscountLabel(
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductListItem.OnDiscountLabel
  ) {
    writer.name("title")
    // A null title is written as an explicit JSON null, so the title key is always present in the
    // output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "title"
  )
}
