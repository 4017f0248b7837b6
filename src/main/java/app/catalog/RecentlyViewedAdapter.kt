/*
 * Reads and writes a RecentlyViewedPage whose single field, "recentlyViewed", is an optional
 * object decoded by RecentlyViewedConnectionAdapter.
 */
package app.catalog

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object RecentlyViewedAdapter : Adapter<RecentlyViewedPage> {
    private val RESPONSE_NAMES = listOf("recentlyViewed")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedPage {
        var _recentlyViewed: RecentlyViewedPage.RecentlyViewed? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() sits outside obj(), so a JSON null becomes Kotlin null before any
                // object is opened. A missing key also leaves the field null, so both cases yield
                // a page with recentlyViewed = null instead of throwing.
                0 -> _recentlyViewed = RecentlyViewedConnectionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecentlyViewedPage(recentlyViewed = _recentlyViewed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecentlyViewedPage) {
        writer.name("recentlyViewed")
        RecentlyViewedConnectionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recentlyViewed)
    }
}
