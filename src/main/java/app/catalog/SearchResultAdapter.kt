/*
 * Converts a search recommendation to and from JSON with a required "searchText", an optional
 * "searchListPageUrl" and an optional "products" array. Each product entry goes through
 * ProductItemAdapter in buffered form, which lets that adapter read the entry twice: first for
 * __typename, then after rewind for the nested product fields. toJson writes the three keys in
 * fixed order with the same adapter chains.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object SearchResultAdapter : Adapter<ObjectRecommendationItem.OnSearchRecommendation> {
    private val RESPONSE_NAMES = listOf("searchText", "searchListPageUrl", "products")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObjectRecommendationItem.OnSearchRecommendation {
        var _searchText: String? = null
        var _searchListPageUrl: String? = null
        var _productsEntity: List<ObjectRecommendationItem.Product1?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _searchText = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _searchListPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) selects the buffered object reader that ProductItemAdapter's rewind
                // depends on. The inner nullable allows null entries, and the outer one allows a
                // null or absent array.
                2 -> _productsEntity = ProductItemAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only searchText goes through !!, so a missing URL or product list still parses while a
        // missing search text throws.
        return ObjectRecommendationItem.OnSearchRecommendation(
            searchText = _searchText!!,
            searchListPageUrl = _searchListPageUrl,
            products = _productsEntity
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObjectRecommendationItem.OnSearchRecommendation) {
        writer.name("searchText")
        StringAdapter.toJson(writer, customScalarAdapters, value.searchText)
        writer.name("searchListPageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.searchListPageUrl)
        writer.name("products")
        ProductItemAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
    }
}
