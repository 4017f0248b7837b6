package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.M2UIViewport

/**
 * Write-only adapter for M2UIViewport, which MeasurementsAdapter writes under viewport. The
 * viewport input has no fields the app fills in, so it writes none; fromJson always throws.
 */
object BasketButton : Adapter<M2UIViewport> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): M2UIViewport = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: M2UIViewport,
    ) {
    }
}
