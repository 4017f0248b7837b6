/*
 * Decodes and encodes a RecommendationProduct from an "explicit" flag and an "assets" array, both
 * optional. fromJson calls no beginObject of its own, so it reads from whatever object the
 * caller's reader is already inside. toJson likewise writes only its two keys into whatever object
 * the caller has begun.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Used by the four Product adapters, which call fromJson and toJson directly on their own reader and writer.
 */
public object RecommendationProductAdapter : Adapter<RecommendationProduct> {
    private val RESPONSE_NAMES = listOf("explicit", "assets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecommendationProduct {
        var _explicit: Boolean? = null
        var _assets: List<RecommendationProduct.Asset>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable accepts "assets": null or a missing key, while the entries
                // have no nullable wrapper, matching List<Asset>?. Each entry is read through
                // AssetAdapter inside obj().
                1 -> _assets = AssetAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecommendationProduct(
            explicit = _explicit,
            assets = _assets
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RecommendationProduct) {
        writer.name("explicit")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
        writer.name("assets")
        AssetAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.assets)
    }
}
