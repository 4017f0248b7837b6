/*
 * Maps a VariantRendition, imported here as RenditionLink, to and from a JSON object with one
 * required url string.
 */
package app.catalog
import app.catalog.ProductListItem.VariantRendition as RenditionLink

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object UrlAdapter : Adapter<RenditionLink> {
	private val fieldNames = listOf("url")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenditionLink {
		var _url: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// The loop ends once selectName gives no listed index; until "url" matches, _url
				// stays null.
				0 -> _url = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing url throws at !!, so every RenditionLink has a url.
		return RenditionLink(url = _url!!)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenditionLink) {
		writer.name("url")
		StringAdapter.toJson(writer, customScalarAdapters, value.url)
	}
}
