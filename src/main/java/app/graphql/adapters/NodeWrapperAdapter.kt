/*
 * Reads and writes one element of the edges array as TopProductListQuery.Edge, and delegates its
 * single field, node, to ProductNodeAdapter. The node is wrapped with obj(true) so it is buffered
 * before ProductNodeAdapter rewinds over it. The nullable() wrapper turns a JSON null node into a
 * null field.
 */
package app.graphql.adapters

import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeWrapperAdapter: Adapter<TopProductListQuery.Edge> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "node"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery.Edge {
    // Left null when the element has no node key.
    var node: TopProductListQuery.Node? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> node = ProductNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return TopProductListQuery.Edge(
      node = node
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TopProductListQuery.Edge) {
    writer.name("node")
    ProductNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.node)
  }
}
