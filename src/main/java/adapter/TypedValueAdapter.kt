/*
 * Writes an M2PageIdPairInput as two fields that are always present, "type" and then "value",
 * inside an object the caller has already opened; reading throws.
 */
package adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.M2PageIdPairInput

object TypedValueAdapter : Adapter<M2PageIdPairInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): M2PageIdPairInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2PageIdPairInput,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2PageIdPairInput,
    ) {
        // type goes through ContentTypeAdapter.writeValue, so it appears as the PageIdType's
        // rawValue string, followed by value as a plain string.
        writer.name("type")
        ContentTypeAdapter.writeValue(writer, customScalarAdapters, value.type)
        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
