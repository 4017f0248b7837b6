/*
 * Reads and writes the renditions list of a recently viewed item's asset, passing each element to
 * ImageUrlAdapter; the obj() wrapper of the caller opens and closes the enclosing object.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

object AssetAdapter2 : Adapter<RecentlyViewedItem.Asset> {

    private val RESPONSE_NAMES = listOf(
            "renditions"
    )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): RecentlyViewedItem.Asset {
        // Null until the renditions key is read; if it never appears, the !! below throws a
        // NullPointerException.
        var _rnds: List<RecentlyViewedItem.Rendition>? = null

        while (true) {
            // Any index other than 0 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rnds = ImageUrlAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecentlyViewedItem.Asset(
                renditions = _rnds!!
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecentlyViewedItem.Asset
    ) {
        writer.name("renditions")
        ImageUrlAdapter.obj().list().toJson(writer, customScalarAdapters, value.renditions)
    }
}
