package adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import scalar.TimestampAdapter
import app.measurement.ViewInput

/**
 * Write-only adapter for ViewInput, which PlacementAdapter embeds under views. fromJson always
 * throws.
 */
object MeasurementsAdapter : Adapter<ViewInput> {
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
        // viewport and timestamp are each skipped when absent and written as null when
        // Present(null).
        if (value.viewport is Optional.Present) {
            writer.name("viewport")
            Adapters.present(Adapters.nullable(Adapters.obj(BasketButton))).toJson(
                writer,
                customScalarAdapters,
                value.viewport,
            )
        }
        if (value.timestamp is Optional.Present) {
            writer.name("timestamp")
            Adapters.present(Adapters.nullable(TimestampAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.timestamp,
            )
        }
        // measurements is required. TimedIdAdapter writes each element as a nested object.
        writer.name("measurements")
        Adapters.list(Adapters.obj(TimedIdAdapter)).toJson(writer, customScalarAdapters, value.measurements)
    }
}
