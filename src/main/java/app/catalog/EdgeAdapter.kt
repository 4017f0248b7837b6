/*
 * Reads and writes one edge of the recently viewed list, whose only field is a node that may be
 * null.
 */
package app.catalog

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object EdgeAdapter : Adapter<RecentlyViewedPage.Edge> {
	private val fieldNames = listOf("node")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedPage.Edge {
		var _node: RecentlyViewedPage.Node? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// obj(true) buffers the node object, which NodeAdapter needs because it calls
				// reader.rewind() to read the same object a second time.
				0 -> _node = NodeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A missing node field leaves node null rather than failing.
		return RecentlyViewedPage.Edge(node = _node)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentlyViewedPage.Edge) {
		writer.name("node")
		NodeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
	}
}
