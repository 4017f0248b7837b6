/*
 * Reads and writes the products object of a list page. Its only wanted field is edges, an optional
 * array of optional edge objects.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductsAdapter : Adapter<ProductListPage.Products> {
  private val RESPONSE_NAMES = listOf(
    "edges",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListPage.Products {
    var edges: List<ProductListPage.Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read the adapter chain from the inside out: each element is an object parsed by
        // EdgeAdapter2 and may be null, and the array itself may be null. For example, an array
        // holding a null and then one edge object gives a two-item list whose first item is null.
        0 -> edges = EdgeAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductListPage.Products(
      edges = edges,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListPage.Products) {
    writer.name("edges")
    EdgeAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
  }
}
