/*
 * Decodes a Product4 from one JSON object: the __typename loop runs first, then rewind, then
 * RecommendationProductAdapter reads "explicit" and "assets" from the same object. Encoding writes
 * the keys back flat in that order.
 */
package app.catalog

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object ProductTileAdapter : Adapter<ObjectRecommendationItem.Product4> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectRecommendationItem.Product4 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The nested product is read from this same reader, only after the __typename loop and
        // reader.rewind().
        reader.rewind()
        val recommendationProduct = RecommendationProductAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required by the !!, while explicit and assets inside recommendationProduct
        // are optional, so {"__typename":"X"} alone yields a product with both of them null.
        return ObjectRecommendationItem.Product4(
            typename = __typename!!,
            recommendationProduct = recommendationProduct
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectRecommendationItem.Product4) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        RecommendationProductAdapter.toJson(writer, customScalarAdapters, value.recommendationProduct)
    }
}
