/*
 * Writes an ObjectRecommendationsInput as the fields of a JSON object and refuses to read one. id
 * and type are always written. restrictions, filterIds, first and after are written only when
 * their Optional is Present, so Absent leaves the key out entirely.
 */
package adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.ObjectRecommendationsInput

object FilterAdapter : Adapter<ObjectRecommendationsInput> {
    /**
     * Reading this input type is not supported: any call throws IllegalStateException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ObjectRecommendationsInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectRecommendationsInput,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Writes names and values only, with no beginObject or endObject, so the caller must already
     * have opened the object. Example: restrictions Absent, filterIds Present(null), first
     * Present(10) and after Absent give "id", "type", "filterIds": null, "first": 10.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ObjectRecommendationsInput,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        // Calls writeValue directly, so the enum is written as its raw string right after the
        // "type" name.
        ItemTypeAdapter.writeValue(writer, customScalarAdapters, value.type)
        // The is-check skips Absent and also smart-casts the field, so present(), which takes only
        // Optional.Present, can unwrap it.
        if (value.restrictions is Optional.Present) {
            writer.name("restrictions")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.restrictions,
            )
        }
        if (value.filterIds is Optional.Present) {
            writer.name("filterIds")
            StringAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.filterIds,
            )
        }
        // IntAdapter is not wrapped in nullable() here, so a present first is always a non-null
        // integer.
        if (value.first is Optional.Present) {
            writer.name("first")
            IntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.first,
            )
        }
        if (value.after is Optional.Present) {
            writer.name("after")
            IntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.after,
            )
        }
    }
}
