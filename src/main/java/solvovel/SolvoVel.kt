package solvovel

/** Keeps a list's scroll position under a key, so the list comes back where it was left. */
interface SolvoVel {
    fun save(key: String, data: LazyListStateData)

    fun restore(key: String, default: LazyListStateData): LazyListStateData
}
