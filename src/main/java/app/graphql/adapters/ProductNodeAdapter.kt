/*
 * Builds TopProductListQuery.Node by combining a node object's __typename with what
 * RecommendationAdapter reads from that same object. The typename scan runs first, and then the
 * reader is rewound to the object's start for RecommendationAdapter. That rewind depends on the
 * buffering that obj(true) in NodeWrapperAdapter provides. toJson writes __typename and then the
 * recommendation fields into one object.
 */
package app.graphql.adapters

import app.catalog.RecommendationAdapter
import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductNodeAdapter: Adapter<TopProductListQuery.Node> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery.Node {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, RecommendationAdapter would start after the fields the loop already
    // consumed.
    reader.rewind()
    val objectRecommendationItem = RecommendationAdapter.fromJson(reader, customScalarAdapters)
    return TopProductListQuery.Node(
      __typename = typename!!,
      objectRecommendationItem = objectRecommendationItem
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      TopProductListQuery.Node) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    RecommendationAdapter.toJson(writer, customScalarAdapters, value.objectRecommendationItem)
  }
}
