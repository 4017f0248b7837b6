/*
 * Converts a PageIdType to and from its JSON string form: fromJson reads a string and passes it to
 * PageIdType.from, while toJson goes through writeValue, which writes value.rawValue as a bare
 * string.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.M2PageIdType as PageIdType

object ContentTypeAdapter : Adapter<PageIdType> {
    /**
     * A JSON null throws NullPointerException at the !! before PageIdType.from sees it.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PageIdType = PageIdType.from(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageIdType,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Public so other adapters can write the value right after their own writer.name call, as
     * TypedValueAdapter does for its "type" key; it writes no key of its own.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PageIdType,
    ) {
        writer.value(value.rawValue)
    }
}
