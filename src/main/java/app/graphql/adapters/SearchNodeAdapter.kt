/*
 * Reads the search object into TopProductListQuery.Search by taking __typename and then rewinding,
 * so ProductListPageAdapter can parse the same object from its start. The rewind relies on the
 * buffered reader that SearchDataAdapter supplies through obj(true). toJson writes __typename
 * followed by the fields ProductListPageAdapter writes, all inside the enclosing object.
 */
package app.graphql.adapters

import app.catalog.ProductListPageAdapter
import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchNodeAdapter: Adapter<TopProductListQuery.Search> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery.Search {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val productListPage = ProductListPageAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws when the search object carries no __typename.
    return TopProductListQuery.Search(
      __typename = typename!!,
      productListPage = productListPage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TopProductListQuery.Search) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ProductListPageAdapter.toJson(writer, customScalarAdapters, value.productListPage)
  }
}
