/*
 * Converts Reviews to and from a JSON object with "averageRating" and "total". The loop stores
 * whichever key appears, in either order, then builds the value. The two fields differ in
 * strictness: averageRating goes through NullableDoubleAdapter and may be null or absent, while
 * total uses IntAdapter and is required.
 */
package app.catalog

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object RatingSummaryAdapter : Adapter<ProductListItem.Reviews> {
    private val RESPONSE_NAMES = listOf("averageRating", "total")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListItem.Reviews {
        var _averageRating: Double? = null
        var _total: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _averageRating = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> _total = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For input {"total": 0}, averageRating stays null and total is 0. Input with only
        // "averageRating" throws at total's !!.
        return ProductListItem.Reviews(
            averageRating = _averageRating,
            total = _total!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListItem.Reviews) {
        writer.name("averageRating")
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.averageRating)
        writer.name("total")
        IntAdapter.toJson(writer, customScalarAdapters, value.total)
    }
}
