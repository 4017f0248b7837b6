/*
 * Maps a Rendition to and from a JSON object holding a single required url string.
 */
package app.catalog
import app.catalog.ProductListItem.Rendition

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object LinkAdapter : Adapter<Rendition> {
	private val fieldNames = listOf("url")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rendition {
		var _url: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// If the url field is absent, _url stays null and !! throws, so every Rendition has a url.
		return Rendition(url = _url!!)
	}

	/**
	 * Writes the field only; the caller, such as an obj() wrapper, opens and closes the enclosing
	 * object.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rendition) {
		writer.name("url")
		StringAdapter.toJson(writer, customScalarAdapters, value.url)
	}
}
