/*
 * Reads and writes a Product1, which SearchResultAdapter uses for each entry of its "products"
 * array. fromJson reads __typename, rewinds, and hands the same object to
 * RecommendationProductAdapter. toJson writes __typename followed by the product's fields in one
 * flat object.
 */
package app.catalog

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object ProductItemAdapter : Adapter<ObjectRecommendationItem.Product1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectRecommendationItem.Product1 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // RecommendationProductAdapter reads from this same reader, and only after the __typename
        // loop and reader.rewind().
        reader.rewind()
        // SearchResultAdapter wraps this adapter with obj(true), the buffered form. That form
        // gives fromJson a reader holding the whole entry, so rewind can return to its first
        // field. For {"__typename":"P","explicit":false} both passes see both keys.
        val recommendationProduct = RecommendationProductAdapter.fromJson(reader, customScalarAdapters)

        return ObjectRecommendationItem.Product1(
            typename = __typename!!,
            recommendationProduct = recommendationProduct
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectRecommendationItem.Product1) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        RecommendationProductAdapter.toJson(writer, customScalarAdapters, value.recommendationProduct)
    }
}
