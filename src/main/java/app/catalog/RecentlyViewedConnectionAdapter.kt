/*
 * Maps the recently viewed connection to and from a JSON object carrying an optional "edges"
 * array, each element an optional object read by EdgeAdapter.
 */
package app.catalog

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object RecentlyViewedConnectionAdapter : Adapter<RecentlyViewedPage.RecentlyViewed> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedPage.RecentlyViewed {
        var _edges: List<RecentlyViewedPage.Edge?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Read from the last wrapper inward: the outer nullable allows "edges": null, list
                // reads the array, the inner nullable allows a null entry, and obj opens each
                // object. So [null, {...}] gives a two-item list whose first item is null.
                0 -> _edges = EdgeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecentlyViewedPage.RecentlyViewed(edges = _edges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentlyViewedPage.RecentlyViewed) {
        writer.name("edges")
        EdgeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
}
