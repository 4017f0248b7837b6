package adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import scalar.TimestampAdapter
import app.measurement.ViewElementInput

/**
 * Write-only adapter for ViewElementInput, and fromJson always throws.
 */
object TimedIdAdapter : Adapter<ViewElementInput> {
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
        // timestamp is written only when Present, so absent and explicit null stay distinct. It
        // goes before the required id.
        if (value.timestamp is Optional.Present) {
            writer.name("timestamp")
            Adapters.present(Adapters.nullable(TimestampAdapter)).toJson(
                writer,
                customScalarAdapters,
                value.timestamp,
            )
        }
        // id is required and always written.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
