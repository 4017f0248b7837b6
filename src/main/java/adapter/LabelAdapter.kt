package adapter

import api.Adapter
import api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import app.measurement.ProductType

object LabelAdapter : Adapter<ProductType> {
    /**
     * A JSON null throws NullPointerException at the !! before ProductType.safeValueOf runs.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProductType = ProductType.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductType,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProductType,
    ) {
        // Emits rawValue as a bare JSON string.
        writer.value(value.rawValue)
    }
}
