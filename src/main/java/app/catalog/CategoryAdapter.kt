/*
 * Converts the creator of a recommendation (ObjectRecommendationItem.Creator) between JSON and its
 * value. Reading gathers id, name and listPageUrl in any order until the object's fields end.
 * Writing emits the three keys in a fixed order, while the caller provides the surrounding object
 * braces.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CategoryAdapter : Adapter<ObjectRecommendationItem.Creator> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem.Creator {
    var id: String? = null
    var name: String? = null
    var listPageUrl: String? = null
    // Unknown positions end the loop; if a key is repeated, its last value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> listPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A creator without id or name fails at !!; listPageUrl may be null, whether it was absent or
    // sent as null.
    return ObjectRecommendationItem.Creator(
      id = id!!,
      name = name!!,
      listPageUrl = listPageUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ObjectRecommendationItem.Creator
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("listPageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
  }

  /**
   * The order of these names fixes the when indexes 0 to 2 in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "listPageUrl"
  )
}
