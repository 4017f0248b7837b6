/*
 * Writes a ViewElementInput as the object fields of one element in MeasurementsAdapter's
 * measurements array, where obj() wraps each element in braces; reading throws. timestamp is
 * optional and nullable, while id is always written.
 */
package adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.DoubleAdapter
import app.measurement.M2ViewElementInput as ViewElementInput

internal object TimedIdAdapter : Adapter<ViewElementInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ViewElementInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewElementInput,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewElementInput,
    ) {
        // Absent skips timestamp, Present(null) writes "timestamp": null, and Present(1.5) writes
        // 1.5.
        if (value.timestamp is Optional.Present) {
            writer.name("timestamp")
            DoubleAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.timestamp,
            )
        }
        // id is written after timestamp, so an element comes out as {"timestamp": 1.5, "id": "x"}
        // or {"id": "x"}.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
