package app.collections

/** A read-only copy of [entries] as an ImmutableMap; without entries, the empty map. */
fun immutableMapOf(entries: Map<String, String> = emptyMap()): ImmutableMap = ImmutableMapCopy(entries)

private class ImmutableMapCopy(entries: Map<String, String>) : java.util.LinkedHashMap<Any?, Any?>(entries), ImmutableMap
