package app.reviews.util

/**
 * A row of a multi-column list: [size] consecutive items from [startPosition]; a full-span item
 * forms a run of its own.
 */
data class Run(val isFullSpan: Boolean, val startPosition: Int, val size: Int) {
    fun count(): Int = size

    fun startIndex(): Int = startPosition

    /** A full-span item takes the whole row. */
    fun isSingle(): Boolean = isFullSpan
}
