package adapter

import api.Adapter
import api.Adapters
import api.CustomScalarAdapters
import api.Optional
import json.JsonReader
import json.JsonWriter
import app.measurement.M2MeasurementItemDetails

/**
 * Writes M2MeasurementItemDetails as fields of an object the caller has already opened. Reading
 * always throws.
 */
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
        // resources is required and always written.
        writer.name("resources")
        Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, value.resources)
        // An absent hooks omits the key entirely, while Present(null) writes an explicit null.
        if (value.hooks is Optional.Present) {
            writer.name("hooks")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).toJson(
                writer,
                customScalarAdapters,
                value.hooks,
            )
        }
    }
}
