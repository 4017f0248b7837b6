/*
 * Reads and writes one edge of the product list, handing its node object to NodeAdapter2 and its
 * rollups object to ProductsAdapter2. Both fields may be absent or JSON null, and then they come
 * out as null.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgeAdapter2 : Adapter<ProductListPage.Edge> {
  private val RESPONSE_NAMES = listOf(
    "node",
    "rollups",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListPage.Edge {
    var node: ProductListPage.Node? = null
    var rollups: ProductListPage.Rollups? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the node object. NodeAdapter2 needs this because it rewinds the reader
        // to parse the same object a second time.
        0 -> node = NodeAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
        1 -> rollups = ProductsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductListPage.Edge(
      node = node,
      rollups = rollups,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListPage.Edge) {
    writer.name("node")
    // Writing uses the same wrapped adapters, so a null node or null rollups is written as JSON
    // null.
    NodeAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    writer.name("rollups")
    ProductsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.rollups)
  }
}
