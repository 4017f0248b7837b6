package app.util

/**
 * Puts the pair's value under its key, or leaves the map as it is when the value is null.
 */
fun MutableMap<String, String>.putIfValueNotNull(entry: Pair<String, String?>) {
    entry.second?.let { put(entry.first, it) }
}
