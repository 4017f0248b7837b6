/*
 * Converts the category object of the top product list response to and from
 * TopProductListQuery.Category. fromJson first scans the object for __typename, then hands the
 * same object to LordeDorItemAdapter, so both values come from one buffered object. toJson writes
 * __typename and then lets LordeDorItemAdapter add its fields to the same enclosing object.
 */
package app.graphql.adapters

import app.catalog.LordeDorItemAdapter
import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter: Adapter<TopProductListQuery.Category> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery.Category {
    var typename: String? = null
    // The loop ends once selectName reports no further name from RESPONSE_NAMES, and __typename is
    // the only name matched here.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding lets LordeDorItemAdapter parse the whole object from its start. This works
    // only on a buffered reader, as supplied by obj(true) in SearchDataAdapter.
    reader.rewind()
    val lordeDorItem = LordeDorItemAdapter.fromJson(reader, customScalarAdapters)
    // typename!! throws when the object carried no __typename field.
    return TopProductListQuery.Category(
      __typename = typename!!,
      lordeDorItem = lordeDorItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TopProductListQuery.Category) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    LordeDorItemAdapter.toJson(writer, customScalarAdapters, value.lordeDorItem)
  }
}
