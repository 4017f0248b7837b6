package maps

/**
 * Puts the pair's value under its key.
 */
fun MutableMap<String, in String>.putValue(pair: Pair<String, String>) {
    put(pair.first, pair.second)
}

/**
 * Puts the pair only when it has a value, so absent values leave no key behind.
 */
fun MutableMap<String, in String>.putOptionalValue(pair: Pair<String, String?>) {
    pair.second?.let { put(pair.first, it) }
}
