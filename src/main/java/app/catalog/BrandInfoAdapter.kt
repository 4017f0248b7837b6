package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Reads id and name as required strings and listPageUrl as an optional one; the when indices 0 to
 * 2 follow the order of RESPONSE_NAMES.
 */
object BrandInfoAdapter : Adapter<ObjectRecommendationItem.Brand2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem.Brand2 {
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
    // A missing id or name fails here with NullPointerException, while a missing listPageUrl stays
    // null; a repeated key keeps its last value.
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
