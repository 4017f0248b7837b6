package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Same shape as the brand object: id and name required, listPageUrl optional, with indices tied to
 * RESPONSE_NAMES order.
 */
object CategoryAdapter : Adapter<ObjectRecommendationItem.Creator> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem.Creator {
    var id: String? = null
    var name: String? = null
    var listPageUrl: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> listPageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException if id or name never appeared; listPageUrl may stay null, and a
    // duplicated key keeps its last value.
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
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("listPageUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "name",
    "listPageUrl"
  )
}
