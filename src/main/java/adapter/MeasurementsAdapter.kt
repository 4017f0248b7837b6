/*
 * Writes a ViewInput as the fields of an enclosing JSON object; reading throws. viewport and
 * timestamp are optional and skipped when Absent. measurements is always written as an array of
 * objects, and obj() puts each element's TimedIdAdapter fields inside its own braces.
 * PlacementAdapter reaches this adapter through obj() for its "views" key.
 */
package adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.DoubleAdapter
import app.measurement.M2ViewInput as ViewInput

internal object MeasurementsAdapter : Adapter<ViewInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ViewInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewInput,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ViewInput,
    ) {
        // Because of nullable(), Present(null) writes "viewport": null, while Absent writes
        // nothing at all.
        if (value.viewport is Optional.Present) {
            writer.name("viewport")
            BasketButton.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.viewport,
            )
        }
        if (value.timestamp is Optional.Present) {
            writer.name("timestamp")
            DoubleAdapter.nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.timestamp,
            )
        }
        // measurements is required and not nullable, so even an empty list writes "measurements":
        // [].
        writer.name("measurements")
        TimedIdAdapter.obj().list().toJson(writer, customScalarAdapters, value.measurements)
    }
}
