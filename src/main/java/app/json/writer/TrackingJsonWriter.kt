package app.json.writer

import app.json.JsonElement
import app.json.JsonWriter
import app.json.model.JsonNode

/**
 * A delegating [JsonWriter] that records the [JsonNode] values written to it.
 *
 * This class wraps another [JsonWriter] and forwards all calls to it. A [JsonNode] value is
 * not forwarded: it is recorded in a map indexed by its JSON path and a null value is written
 * in its place.
 */
internal class TrackingJsonWriter(private val wrapped: JsonWriter) : JsonWriter {

    /**
     * Keyed by the wrapped writer's path at the moment of the write. A second node written at the
     * same path replaces the first.
     */
    private val recordedValues = mutableMapOf<String, JsonNode>()

    override fun value(value: Double): TrackingJsonWriter {
        wrapped.value(value)
        return this
    }

    override fun value(value: String): TrackingJsonWriter {
        wrapped.value(value)
        return this
    }

    override fun value(value: Int): TrackingJsonWriter {
        wrapped.value(value)
        return this
    }

    override fun value(value: Long): TrackingJsonWriter {
        wrapped.value(value)
        return this
    }

    override fun value(value: Boolean): TrackingJsonWriter {
        wrapped.value(value)
        return this
    }

    /**
     * The node is recorded instead of forwarded, and the output holds null in its place.
     */
    override fun value(value: JsonNode): TrackingJsonWriter {
        // The path is read before the null placeholder is written, so the key names the slot the
        // node takes.
        recordedValues[wrapped.path()] = value
        wrapped.nullValue()
        return this
    }

    override fun value(value: JsonElement): TrackingJsonWriter {
        wrapped.value(value)
        return this
    }

    override fun nullValue(): TrackingJsonWriter {
        wrapped.nullValue()
        return this
    }

    override fun beginArray(): TrackingJsonWriter {
        wrapped.beginArray()
        return this
    }

    override fun endArray(): TrackingJsonWriter {
        wrapped.endArray()
        return this
    }

    override fun beginObject(): TrackingJsonWriter {
        wrapped.beginObject()
        return this
    }

    override fun endObject(): TrackingJsonWriter {
        wrapped.endObject()
        return this
    }

    override fun name(name: String): TrackingJsonWriter {
        wrapped.name(name)
        return this
    }

    override fun close() {
        wrapped.close()
    }

    override fun path(): String {
        return wrapped.path()
    }

    /**
     * Returns the backing map itself, not a copy. Later value(JsonNode) calls show up in it.
     */
    internal fun getRecordedValues(): Map<String, JsonNode> {
        return recordedValues
    }
}
