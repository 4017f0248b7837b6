/*
 * Builds a Product from a JSON object in two passes. It reads __typename, rewinds, and hands the
 * same object to RecommendationProductAdapter for the recommendation fields. toJson writes
 * __typename followed by that adapter's fields and adds no object boundary of its own.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem as CatalogResponse

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object ProductCardAdapter2 : Adapter<CatalogResponse.Product> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogResponse.Product {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // The first pass has already moved past the object's fields, so the fragment adapter depends
    // on the rewind to start again from the first field; the reader must support rewinding.
    val productListItem = RecommendationProductAdapter.fromJson(reader, customScalarAdapters)
    return CatalogResponse.Product(
      typename = __typename!!,
      recommendationProduct = productListItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogResponse.Product) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    RecommendationProductAdapter.toJson(writer, customScalarAdapters, value.recommendationProduct)
  }
}
