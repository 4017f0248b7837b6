/*
 * Maps LordeDorItem to and from JSON. fromJson fills three locals from whichever listed names the
 * reader yields and then builds the item, and toJson writes the same three names in list order.
 */
package app.catalog

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object LordeDorItemAdapter : Adapter<LordeDorItem> {
    private val FIELD_NAMES = listOf("name", "listPageUrl", "topListPageUrl")

    /**
     * Reads name, listPageUrl and topListPageUrl into LordeDorItem.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LordeDorItem {
        // The locals start null, so a field that never appears stays null; only name is checked
        // afterwards.
        var name: String? = null
        var listPageUrl: String? = null
        var topListPageUrl: String? = null

        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // NullableStringAdapter lets these URLs be JSON null, while name on the line above
                // goes through StringAdapter, which expects a string.
                1 -> listPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> topListPageUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Name is required: if it never arrived, name!! throws NullPointerException. The URLs are
        // passed by position after it.
        return LordeDorItem(name = name!!, listPageUrl, topListPageUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LordeDorItem) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("listPageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPageUrl)
        writer.name("topListPageUrl")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.topListPageUrl)
    }
}
