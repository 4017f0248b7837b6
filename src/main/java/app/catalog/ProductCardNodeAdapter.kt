/*
 * Does the same two-pass parse as ProductCardAdapter2 but produces a Product1. __typename is read
 * first, the reader is rewound, and RecommendationProductAdapter then parses the whole object
 * again into recommendationProduct. Serialising writes __typename and then the fragment's fields
 * into the object the caller opened.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem as CatalogResponse

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object ProductCardNodeAdapter : Adapter<CatalogResponse.Product1> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogResponse.Product1 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    val productListItem = RecommendationProductAdapter.fromJson(reader, customScalarAdapters)
    // A node without __typename fails with a NullPointerException at the !! below, and only after
    // the fragment has already been parsed.
    return CatalogResponse.Product1(
      typename = __typename!!,
      recommendationProduct = productListItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogResponse.Product1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    RecommendationProductAdapter.toJson(writer, customScalarAdapters, value.recommendationProduct)
  }
}
