/*
 * Maps ObjectRecommendationTriggerType to and from its JSON string: fromJson passes the read
 * string to safeValueOf, and writeValue writes rawValue.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.ObjectRecommendationTriggerType

object ItemTypeAdapter : Adapter<ObjectRecommendationTriggerType> {
    /**
     * If nextString returns null, the !! throws NullPointerException before safeValueOf runs.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ObjectRecommendationTriggerType = ObjectRecommendationTriggerType.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectRecommendationTriggerType,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * FilterAdapter calls this directly for its "type" field; it writes only a value, so a name
     * must come before it.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectRecommendationTriggerType,
    ) {
        writer.value(value.rawValue)
    }
}
