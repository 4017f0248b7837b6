/*
 * Maps the objectRecommendations object, whose only field is an edges array, to and from
 * TopProductListQuery.ObjectRecommendations. Each array element is read and written by
 * NodeWrapperAdapter through composed wrappers. This object itself is read unbuffered, because
 * nothing at this level rewinds.
 */
package app.graphql.adapters

import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object EdgesAdapter: Adapter<TopProductListQuery.ObjectRecommendations> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "edges"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery.ObjectRecommendations {
    var edges: List<TopProductListQuery.Edge?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // From the inside out, each element is an object, it may be null, the elements form a
        // list, and the whole value may be null, so both [null, {...}] and a null edges value
        // parse.
        0 -> edges = NodeWrapperAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TopProductListQuery.ObjectRecommendations(
      edges = edges
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TopProductListQuery.ObjectRecommendations) {
    writer.name("edges")
    NodeWrapperAdapter.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.edges)
  }
}
