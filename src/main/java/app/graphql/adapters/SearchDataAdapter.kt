/*
 * Maps the query's top-level data, with its optional fields search, objectRecommendations and
 * category, to TopProductListQuery.Data and back. Each field goes to its own adapter. Search and
 * category are wrapped with obj(true) because SearchNodeAdapter and CategoryAdapter rewind their
 * objects. objectRecommendations uses plain obj() because EdgesAdapter reads its fields once.
 * Fields may arrive in any order, and toJson always writes all three, writing null for absent
 * ones.
 */
package app.graphql.adapters

import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SearchDataAdapter: Adapter<TopProductListQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "search",
    "objectRecommendations",
    "category"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery.Data {
    var search: TopProductListQuery.Search? = null
    var objectRecommendations: TopProductListQuery.ObjectRecommendations? = null
    var category: TopProductListQuery.Category? = null
    while (true) {
      // selectName returns an index into RESPONSE_NAMES, so 0, 1 and 2 map to search,
      // objectRecommendations and category, and reordering that list would send fields to the
      // wrong adapter.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> search = SearchNodeAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        1 -> objectRecommendations = EdgesAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        2 -> category = CategoryAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return TopProductListQuery.Data(
      search = search,
      objectRecommendations = objectRecommendations,
      category = category
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TopProductListQuery.Data) {
    writer.name("search")
    SearchNodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.search)

    writer.name("objectRecommendations")
    EdgesAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.objectRecommendations)

    writer.name("category")
    CategoryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.category)
  }
}
