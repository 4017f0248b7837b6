/*
 * Converts the awareness-label fragment of a product list item, ProductListItem.OnAwarenessLabel,
 * which carries just an optional title.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TitleOnlyAdapter : Adapter<ProductListItem.OnAwarenessLabel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProductListItem.OnAwarenessLabel {
    var title: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The title may arrive as a string or as JSON null; both are accepted.
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No !! is used, so an object without a title still decodes, giving OnAwarenessLabel(title =
    // null).
    return ProductListItem.OnAwarenessLabel(
      title = title
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductListItem.OnAwarenessLabel
  ) {
    writer.name("title")
    // The key is always written, with JSON null standing for an absent title.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "title"
  )
}
