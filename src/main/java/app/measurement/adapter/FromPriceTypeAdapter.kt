package app.measurement.adapter

import app.measurement.FromPriceType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Reads and writes the GraphQL enum FromPriceType by its raw value; unknown values become UNKNOWN__. */
object FromPriceTypeAdapter : Adapter<FromPriceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FromPriceType =
        FromPriceType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FromPriceType) {
        writer.value(value.rawValue)
    }
}
