/*
 * Writes a MeasureMutation's input as one JSON object with up to four arrays: containers, groups,
 * items and views. writeMeasure drives the walk. The list and field helpers decide per value
 * whether to write nothing, an explicit null or the value. Nested objects are built by calling
 * field inside beginObject/endObject pairs, and each writer closes what it opens, so the JSON
 * nesting stays balanced.
 */
package app.variables

import app.analytics2.MeasureMutation
import app.measurement.M2ContainerInput
import app.measurement.M2GroupInput
import app.measurement.M2ItemInput
import app.measurement.M2ViewInput
import adapter.MeasurementsAdapter
import adapter.TypeNameAdapter
import adapter.TypedValueAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Variables serializer for MeasureMutation: writes `input` as a MeasureInput object. Optional
 * fields are written only when Present; the inputs the app never fills in (ads, clicks, causes,
 * experiments, item details, viewports, the context's app) are not written. Views, page ids and
 * page names go through the Measure input adapters of `adapter/`.
 */
internal object MeasureVariableAdapter {
    /**
     * Writes the `input` name itself, so the caller must already have opened the surrounding
     * object.
     */
    fun writeMeasure(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeasureMutation) {
        val input = value.input
        writer.name("input").beginObject()
        writer.list("containers", input.containers) { writeContainer(it) }
        writer.list("groups", input.groups) { writeGroup(it) }
        writer.list("items", input.items) { writeItem(it) }
        writer.list("views", input.views) { writeView(it) }
        writer.endObject()
    }

    /**
     * Has three outcomes. Absent writes nothing, Present(null) writes `name: null`, and
     * Present(list) writes an array in which null elements become JSON null, so Present(listOf(a,
     * null)) gives [a, null].
     */
    private fun <T> JsonWriter.list(name: String, value: Optional<List<T?>?>, write: JsonWriter.(T) -> Unit) {
        if (value !is Optional.Present) return
        name(name)
        // The name is already written, so a null list must still emit a value for the JSON to stay
        // valid.
        val list = value.value ?: return run { nullValue() }
        beginArray()
        list.forEach { if (it == null) nullValue() else write(it) }
        endArray()
    }

    /**
     * Uses the same Absent/null/value split as list, but for one value; write must emit exactly
     * one JSON value.
     */
    private fun <T : Any> JsonWriter.field(name: String, value: Optional<T?>, write: JsonWriter.(T) -> Unit) {
        if (value !is Optional.Present) return
        name(name)
        value.value?.let { write(it) } ?: nullValue()
    }

    /**
     * The id is always written, while context and details each nest two further optional levels.
     */
    private fun JsonWriter.writeContainer(container: M2ContainerInput) {
        beginObject()
        name("id").value(container.id)
        field("context", container.context) { context ->
            beginObject()
            field("request", context.request) { request ->
                beginObject()
                field("url", request.url) { value(it) }
                field("referrer", request.referrer) { value(it) }
                endObject()
            }
            endObject()
        }
        field("details", container.details) { details ->
            beginObject()
            field("page", details.page) { page ->
                beginObject()
                // obj() wraps TypedValueAdapter's output in beginObject/endObject, so each page id
                // becomes a JSON object.
                list("ids", page.ids) { pair ->
                    TypedValueAdapter.obj().toJson(this, CustomScalarAdapters.Empty, pair)
                }
                field("name", page.name) { TypeNameAdapter.toJson(this, CustomScalarAdapters.Empty, it) }
                endObject()
            }
            endObject()
        }
        endObject()
    }

    /**
     * Writes the id plus an optional position and an optional details object with type and title.
     */
    private fun JsonWriter.writeGroup(group: M2GroupInput) {
        beginObject()
        name("id").value(group.id)
        field("position", group.position) { value(it) }
        field("details", group.details) { details ->
            beginObject()
            field("type", details.type) { value(it) }
            field("title", details.title) { value(it) }
            endObject()
        }
        endObject()
    }

    /**
     * Items carry only an id and an optional position.
     */
    private fun JsonWriter.writeItem(item: M2ItemInput) {
        beginObject()
        name("id").value(item.id)
        field("position", item.position) { value(it) }
        endObject()
    }

    /**
     * Unlike the other writers, this one does not open an object itself; obj() wraps
     * MeasurementsAdapter's output in one.
     */
    private fun JsonWriter.writeView(view: M2ViewInput) {
        MeasurementsAdapter.obj().toJson(this, CustomScalarAdapters.Empty, view)
    }
}
