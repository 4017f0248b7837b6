/*
 * Converts RecentlyViewedItem.OnDiscountLabel to and from its single title field, which may be
 * JSON null.
 */
package app.catalog
import app.catalog.RecentlyViewedItem.OnDiscountLabel

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object TitleAdapter : Adapter<OnDiscountLabel> {
    private val FIELD_NAMES = listOf("title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnDiscountLabel {
        var title: String? = null

        // Reading stops once selectName returns an index other than 0.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // No field is required, so an object without title still succeeds and gives
        // OnDiscountLabel(title = null).
        return OnDiscountLabel(title = title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnDiscountLabel) {
        // The title name is always written, with JSON null when the title is null.
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
