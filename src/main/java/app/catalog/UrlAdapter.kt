package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Holds a link with a single required url.
 */
object UrlAdapter : Adapter<RenditionLink> {
	private val fieldNames = listOf("url")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenditionLink {
		var _url: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Throws if the object had no url field.
		return RenditionLink(url = _url!!)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenditionLink) {
		writer.name("url")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
	}
}
