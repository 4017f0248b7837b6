package params

/** Puts the pair's value under the pair's key. */
fun <K, V> MutableMap<K, V>.put(pair: Pair<K, V>) {
    put(pair.first, pair.second)
}

/** Puts the pair's value only when the key is not in the map yet. */
fun <K, V> MutableMap<K, V>.putIfAbsent(pair: Pair<K, V>) {
    if (!containsKey(pair.first)) put(pair.first, pair.second)
}
