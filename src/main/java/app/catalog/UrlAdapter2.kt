/*
 * Converts a rendition object with one required url string to RecommendationProduct.Rendition and
 * writes it back as a single url field.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object UrlAdapter2 : Adapter<RecommendationProduct.Rendition> {
  private val RESPONSE_NAMES = listOf(
    "url",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationProduct.Rendition {
    var url: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the object had no url key, url!! throws a NullPointerException. selectName skips keys
    // other than url, and they do not end the loop early.
    return RecommendationProduct.Rendition(
      url = url!!,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationProduct.Rendition) {
    writer.name("url")
    StringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
