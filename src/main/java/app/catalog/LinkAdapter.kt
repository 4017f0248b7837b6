package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Has the same shape as UrlAdapter, but builds a Rendition.
 */
object LinkAdapter : Adapter<Rendition> {
	private val fieldNames = listOf("url")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rendition {
		var _url: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Throws if no url field was read.
		return Rendition(url = _url!!)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rendition) {
		writer.name("url")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
	}
}
