package app.reviews.util

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import app.product.list.AdBannerDisplayable

/**
 * Splits item positions into consecutive layout runs for a grid of spanCount columns, reading each
 * item through peek; no items give an empty list. A run grows while the next position exists and
 * its item is non-null and not full-span, up to spanCount, while a full-span current item stays
 * alone. With spanCount 3 and items A, B, full-span C, D, the runs are start 0 size 2, start 2
 * size 1 full-span, and start 3 size 1.
 */
object RunBuilder {

    // Groups consecutive items into runs of at most spanCount items; a full-span item always forms a run of its own.
    fun buildRuns(
        spanCount: Int,
        itemCount: Int,
        peek: (Int) -> AdBannerDisplayable?,
    ): ImmutableList<Run> {
        if (itemCount == 0) return persistentListOf()

        val runs = mutableListOf<Run>()
        var position = 0
        while (position < itemCount) {
            val currentItem = peek(position)
            val currentItemIsFullSpan = currentItem?.isFullSpan == true
            var runSize = 1
            while (runSize < spanCount) {
                val candidatePosition = position + runSize
                if (currentItemIsFullSpan || candidatePosition >= itemCount) break
                if (peek(candidatePosition)?.isFullSpan != false) break
                runSize++
            }
            runs += Run(isFullSpan = currentItemIsFullSpan, startPosition = position, size = runSize)
            position += runSize
        }
        return runs.toPersistentList()
    }
}
