package app.measurement.adapter

import app.measurement.FulfillmentLabel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes the GraphQL enum FulfillmentLabel by its raw value; unknown values become UNKNOWN__. */
object FulfillmentLabelAdapter : Adapter<FulfillmentLabel> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FulfillmentLabel =
        FulfillmentLabel.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FulfillmentLabel) {
        writer.value(value.rawValue)
    }
}
