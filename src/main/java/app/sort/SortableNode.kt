package app.sort

internal abstract class SortableNode : Comparable<SortableNode> {

    abstract val key: Severity
    abstract val isPinned: Boolean

    // On equal keys, an unpinned node sorts after a pinned one.
    fun compareWith(other: SortableNode): Int {
        val keysComparison = key.compareTo(other.key)
        return if (keysComparison == 0 && isPinned != other.isPinned) (if (isPinned) -1 else 1) else keysComparison
    }

    /**
     * Natural ordering delegates to compareWith, so plain sorted() applies the pinned tie-break.
     */
    override fun compareTo(other: SortableNode): Int {
        return compareWith(other)
    }
}
