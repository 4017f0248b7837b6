/*
 * Converts a ProductCategory between its JSON response object and the Kotlin value. fromJson
 * collects the id, name and listPageUrl fields in whatever order they arrive and then builds the
 * value. toJson writes the same three fields back in a fixed order. Neither method opens or closes
 * the object, so the caller must already be positioned inside it.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem as CatalogResponse

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object CategoryAdapter2 : Adapter<CatalogResponse.ProductCategory> {
  /**
   * selectName returns a position in this list, so the when branches below depend on this order.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "name",
    "listPageUrl",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogResponse.ProductCategory {
    var id: String? = null
    var name: String? = null
    var listPageUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> listPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without id or name throws a NullPointerException here from !!, while a missing
    // listPageUrl simply stays null.
    return CatalogResponse.ProductCategory(
      id = id!!,
      name = name!!,
      listPageUrl = listPageUrl,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogResponse.ProductCategory) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("listPageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
  }
}
