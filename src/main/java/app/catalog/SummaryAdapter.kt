/*
 * Reads and writes Specifications, whose one field, "summary", is an optional array of required
 * strings.
 */
package app.catalog

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

public object SummaryAdapter : Adapter<ProductListItem.Specifications> {
    private val RESPONSE_NAMES = listOf("summary")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListItem.Specifications {
        var _summary: List<String>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The outer nullable accepts "summary": null, and an absent key also leaves
                // _summary null, so both give summary = null. The strings inside have no nullable
                // wrapper, matching List<String>.
                0 -> _summary = StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProductListItem.Specifications(
            summary = _summary
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListItem.Specifications) {
        writer.name("summary")
        StringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.summary)
    }
}
