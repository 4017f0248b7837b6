/*
 * Converts an M2PageName to and from a JSON string: fromJson passes the read string to
 * fromRawValue, and toJson goes through writeValue, which writes rawValue.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.M2MeasurementPageName as M2PageName

object TypeNameAdapter : Adapter<M2PageName> {
    /**
     * A JSON null throws NullPointerException at the !! before fromRawValue is reached.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): M2PageName = M2PageName.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2PageName,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Writes only a value with no key, so any caller must call writer.name first.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2PageName,
    ) {
        writer.value(value.rawValue)
    }
}
