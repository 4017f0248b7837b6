package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * An edge holds one optional node. A missing or null node field gives node = null.
 */
object EdgeAdapter : Adapter<RecentlyViewedPage.Edge> {
	private val fieldNames = listOf("node")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedPage.Edge {
		var _node: RecentlyViewedPage.Node? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				// NodeAdapter rewinds the reader to the start of this node object to read its
				// item.
				0 -> _node = Adapters.nullable(Adapters.obj(NodeAdapter, true)).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		return RecentlyViewedPage.Edge(node = _node)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentlyViewedPage.Edge) {
		writer.name("node")
		Adapters.nullable(Adapters.obj(NodeAdapter, true)).toJson(writer, customScalarAdapters, value.node)
	}
}
