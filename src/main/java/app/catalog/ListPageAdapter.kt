/*
 * Converts a RetailAction between JSON and Kotlin. fromJson gathers id, title and listPageUrl in
 * any order until selectName reports no further wanted name, then builds the value. toJson writes
 * the three fields back in list order into an object the caller has opened.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem as CatalogResponse

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object ListPageAdapter : Adapter<CatalogResponse.RetailAction> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "title",
    "listPageUrl",
  )

  /**
   * Unlike the category adapters, this one reads title with the nullable adapter, so only id is
   * required.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogResponse.RetailAction {
    var id: String? = null
    var title: String? = null
    var listPageUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> listPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no id arrived, id!! throws here; title and listPageUrl stay null when they are absent.
    return CatalogResponse.RetailAction(
      id = id!!,
      title = title,
      listPageUrl = listPageUrl,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogResponse.RetailAction) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("listPageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
  }
}
