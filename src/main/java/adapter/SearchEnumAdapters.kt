/*
 * Five stateless Apollo adapters turn the search measurement's enum values into JSON strings and
 * back. Each one reads the next token as a string and maps it through the enum's fromRawValue, and
 * writes the enum's rawValue, so a known value written by toJson reads back as the same constant.
 * None of them uses the CustomScalarAdapters it is given, and all five share this shape, so a
 * change to one applies in the same way to the others.
 */
package adapter

import app.measurement.SearchResultAvailability
import app.measurement.SearchResultDeviceType
import app.measurement.SearchResultSort
import app.measurement.SearchResultViewMode
import app.measurement.SearchResultsDeliveryTime
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// The search input's enum fields, read and written by their raw values (unknown ones read as UNKNOWN__).

object AvailabilityAdapter : Adapter<SearchResultAvailability> {
    /**
     * The !! turns a JSON null into a NullPointerException, so this adapter only reads a field
     * that is present as a string.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        SearchResultAvailability.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultAvailability) {
        // The value is non-null, so this always writes a bare string and never a JSON null.
        writer.value(value.rawValue)
    }
}

object SortAdapter : Adapter<SearchResultSort> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        SearchResultSort.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultSort) {
        writer.value(value.rawValue)
    }
}

object FilterDeliverTimeAdapter : Adapter<SearchResultsDeliveryTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        SearchResultsDeliveryTime.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultsDeliveryTime) {
        writer.value(value.rawValue)
    }
}

/** The view mode (list or tile). */
object LiveTitle : Adapter<SearchResultViewMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        SearchResultViewMode.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultViewMode) {
        writer.value(value.rawValue)
    }
}

object DeviceTypeAdapter : Adapter<SearchResultDeviceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        SearchResultDeviceType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchResultDeviceType) {
        writer.value(value.rawValue)
    }
}
