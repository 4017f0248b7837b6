/*
 * Converts an Asset to and from a JSON object whose one read field, "renditions", is an array of
 * objects handled by UrlAdapter2. fromJson stores the array while selectName matches and then
 * builds the Asset, and toJson writes that same single field.
 */
package app.catalog

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object AssetAdapter : Adapter<RecommendationProduct.Asset> {
    private val RESPONSE_NAMES = listOf("renditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationProduct.Asset {
        var _renditions: List<RecommendationProduct.Rendition>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _renditions = UrlAdapter2.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "renditions" key leaves _renditions null, so the !! throws
        // NullPointerException instead of building an Asset with no list.
        return RecommendationProduct.Asset(renditions = _renditions!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationProduct.Asset) {
        writer.name("renditions")
        UrlAdapter2.obj().list().toJson(writer, customScalarAdapters, value.renditions)
    }
}
