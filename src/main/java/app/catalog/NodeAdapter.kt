/*
 * Decodes a recently viewed node in two passes over the same object. The first pass reads its
 * __typename, and after a rewind the second reads the full item through ProductAdapter. toJson
 * writes both into one object.
 */
package app.catalog

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object NodeAdapter : Adapter<RecentlyViewedPage.Node> {
	private val fieldNames = listOf("__typename")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedPage.Node {
		var __typename: String? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// The fragment is read again from the start of the object
		reader.rewind()
		val recentlyViewedItem = ProductAdapter.fromJson(reader, customScalarAdapters)
		// __typename is required; an object without it throws at !! even though ProductAdapter has
		// already read it.
		return RecentlyViewedPage.Node(
			__typename = __typename!!,
			recentlyViewedItem = recentlyViewedItem
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentlyViewedPage.Node) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		ProductAdapter.toJson(writer, customScalarAdapters, value.recentlyViewedItem)
	}
}
