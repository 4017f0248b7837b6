/*
 * Parses a list node in two passes over one buffered JSON object. The first pass reads only
 * __typename; after a rewind, ProductAdapter2 reads the whole object again for the product
 * fragment. Writing emits __typename and then lets ProductAdapter2 append its fields into the same
 * object.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object NodeAdapter2 : Adapter<ProductListPage.Node> {
  private val RESPONSE_NAMES = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListPage.Node {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    // rewind only works when the reader is buffered, which is why EdgeAdapter2 wraps this adapter
    // with obj(true).
    val productListItem = ProductAdapter2.fromJson(reader, customScalarAdapters)
    return ProductListPage.Node(
      __typename = __typename!!,
      productListItem = productListItem,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListPage.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ProductAdapter2.toJson(writer, customScalarAdapters, value.productListItem)
  }
}
