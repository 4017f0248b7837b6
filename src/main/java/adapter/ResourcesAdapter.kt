/*
 * Writes an M2MeasurementItemDetails as object fields and refuses to read one. resources is always
 * written as a string array. hooks appears only when Present, and it may be null.
 */
package adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.M2MeasurementItemDetails

object ResourcesAdapter : Adapter<M2MeasurementItemDetails> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): M2MeasurementItemDetails = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2MeasurementItemDetails,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2MeasurementItemDetails,
    ) {
        // resources has neither nullable() nor present(), so it is required, and even an empty
        // list writes "resources": [].
        writer.name("resources")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.resources)
        // Example: resources ["a"] with hooks Absent writes only "resources": ["a"]; hooks
        // Present(null) adds "hooks": null.
        if (value.hooks is Optional.Present) {
            writer.name("hooks")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.hooks,
            )
        }
    }
}
