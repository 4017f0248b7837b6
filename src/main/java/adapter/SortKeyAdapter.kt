/*
 * Maps OfferAvailability to and from its JSON string: reading passes the string through
 * OfferAvailability.safeValueOf, and writing emits rawValue as a bare value.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.OfferAvailability

object SortKeyAdapter : Adapter<OfferAvailability> {
    /**
     * A null from nextString throws NullPointerException at the !!.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OfferAvailability = OfferAvailability.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferAvailability,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OfferAvailability,
    ) {
        writer.value(value.rawValue)
    }
}
