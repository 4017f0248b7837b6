/*
 * Entry adapter for a ProductListPage. fromJson reads total, earlyTerminated and products in any
 * order and hands products to ProductsAdapter, which in turn reads its edges through EdgeAdapter2.
 * All three fields are optional, so an empty object yields a page whose fields are all null.
 * toJson writes the fields back in list order.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ProductListPageAdapter : Adapter<ProductListPage> {
  private val RESPONSE_NAMES = listOf(
    "total",
    "earlyTerminated",
    "products",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListPage {
    var total: Int? = null
    var earlyTerminated: Boolean? = null
    var products: ProductListPage.Products? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> total = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        1 -> earlyTerminated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested products object around ProductsAdapter, and nullable()
        // turns a JSON null into a null products.
        2 -> products = ProductsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductListPage(
      total = total,
      earlyTerminated = earlyTerminated,
      products = products,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListPage) {
    writer.name("total")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.total)
    writer.name("earlyTerminated")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.earlyTerminated)
    writer.name("products")
    // The field order here matches RESPONSE_NAMES; a null products is written as JSON null.
    ProductsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.products)
  }
}
