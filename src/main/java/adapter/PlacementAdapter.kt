/*
 * Writes a MeasureInput as JSON object fields, each an optional list or object that is skipped
 * when Absent; reading throws. Every list goes through obj(), so each element gets its own braces
 * around whatever its element adapter writes. The views object is handed to MeasurementsAdapter in
 * the same way. Nothing here opens the outer object, so the caller must do that.
 */
package adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.MeasureInput

object PlacementAdapter : Adapter<MeasureInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MeasureInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MeasureInput,
    ) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MeasureInput,
    ) {
        // The property containers2 is written under the key "containers", while the property
        // containers is written under "ads" further down; keep this mapping when renaming either
        // one.
        if (value.containers2 is Optional.Present) {
            writer.name("containers")
            ProductHistoryMapper.obj().list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.containers2,
            )
        }
        // obj writes each list element as its own object. Present(null) writes null for
        // the whole list.
        if (value.groups is Optional.Present) {
            writer.name("groups")
            BottomSheetUi.obj().list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.groups,
            )
        }
        if (value.items is Optional.Present) {
            writer.name("items")
            EventFlow.obj().list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.items,
            )
        }
        // views is a single object, not a list: Present(value) writes "views":
        // {...MeasurementsAdapter fields...}, and Present(null) writes "views": null.
        if (value.views is Optional.Present) {
            writer.name("views")
            MeasurementsAdapter.obj().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.views,
            )
        }
        if (value.containers is Optional.Present) {
            writer.name("ads")
            ProductCardControllerContract.obj().list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.containers,
            )
        }
        // Example: if only clicks is set, as Present(emptyList()), the whole output is "clicks":
        // [].
        if (value.clicks is Optional.Present) {
            writer.name("clicks")
            ScreenContent.obj().list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.clicks,
            )
        }
    }
}
