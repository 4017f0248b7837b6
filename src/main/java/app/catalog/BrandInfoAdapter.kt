/*
 * Converts the brand entry of a recommendation (ObjectRecommendationItem.Brand2) to and from JSON.
 * fromJson collects id, name and listPageUrl in whatever order they arrive, then builds the value
 * once the object runs out of fields. toJson writes the same three keys in a fixed order and
 * leaves opening and closing the object to the caller.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object BrandInfoAdapter : Adapter<ObjectRecommendationItem.Brand2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem.Brand2 {
    var id: String? = null
    var name: String? = null
    var listPageUrl: String? = null
    // Any result from selectName other than 0, 1 or 2 ends the loop; a key that appears twice
    // overwrites its earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> listPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and name are required, so if either never appeared, !! throws NullPointerException;
    // listPageUrl may stay null.
    return ObjectRecommendationItem.Brand2(
      id = id!!,
      name = name!!,
      listPageUrl = listPageUrl
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ObjectRecommendationItem.Brand2
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("listPageUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
  }

  /**
   * A name's position in this list is its branch number in fromJson, so reordering the list means
   * reordering the when branches too.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "listPageUrl"
  )
}
