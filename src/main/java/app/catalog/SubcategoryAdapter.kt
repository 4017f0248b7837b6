/*
 * Converts a ProductSerie between JSON and Kotlin under the same rules as CategoryAdapter2: id and
 * name are required strings and listPageUrl is optional. Fields may arrive in any order. toJson
 * writes them back as id, name, listPageUrl inside an object the caller has opened.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem as CatalogResponse

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter

object SubcategoryAdapter : Adapter<CatalogResponse.ProductSerie> {
  /**
   * selectName returns a position in this list, so reordering these names means renumbering the
   * when branches.
   */
  private val RESPONSE_NAMES = listOf(
    "id",
    "name",
    "listPageUrl",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogResponse.ProductSerie {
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
    // A missing id or name makes the !! throw; a missing listPageUrl stays null.
    return CatalogResponse.ProductSerie(
      id = id!!,
      name = name!!,
      listPageUrl = listPageUrl,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogResponse.ProductSerie) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("listPageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
  }
}
