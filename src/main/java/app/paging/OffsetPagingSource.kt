/*
 * Loads pages by numeric offset: load turns the key into an offset, asks the subclass's fetchPage
 * for items plus a total count, and builds a Paging page whose keys and placeholder counts all
 * come from that total. A failed fetch is logged and returned as an error result.
 */
package app.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import logging.Logger
import app.result.FetchResult

abstract class OffsetPagingSource<T : Any>(
    private val pageSize: Int,
) : PagingSource<Int, T>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.getOffset()
        val loadSize = params.loadSize

        return when (val result = fetchPage(offset, loadSize)) {
            is FetchResult.Success -> {
                val pageData = result.value
                val items = pageData.items
                val totalCount = pageData.totalCount
                LoadResult.Page(
                    items,
                    prevKeyIfMore(params, totalCount, pageSize),
                    nextKeyIfMore(params, totalCount, items.size),
                    computeNextOffset(params, totalCount),
                    computePrevOffset(params, totalCount, items.size),
                )
            }
            is FetchResult.Failure -> {
                Logger.error(result.throwable, "Failed to load the page. Offset: ${params.getOffset()}, Load Size: ${params.loadSize}")
                LoadResult.Error(result.throwable)
            }
        }
    }

    /**
     * Subclasses fetch up to loadSize items starting at offset; the returned totalCount drives
     * every key and count that load computes.
     */
    abstract suspend fun fetchPage(
        offset: Int,
        loadSize: Int,
    ): FetchResult<PageWithTotalCount<T>>

    override fun getRefreshKey(state: PagingState<Int, T>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Refresh from the anchor page's prev key, so a first load larger than a page still
            // covers the anchor page.
            anchorPage?.prevKey
        }

    companion object {
        /**
         * Passed to the page as itemsAfter: e.g. total 45, offset 20 and 20 loaded give 5, while
         * an offset that overshoots the end clamps to 0.
         */
        private fun computePrevOffset(
            params: PagingSource.LoadParams<Int>,
            totalCount: Int,
            loadedCount: Int,
        ): Int {
            val computedOffset = totalCount - (params.getOffset() + loadedCount)
            return maxOf(0, computedOffset)
        }

        /**
         * Passed as itemsBefore, capped at totalCount so an offset past the end never reports more
         * leading items than exist.
         */
        private fun computeNextOffset(
            params: PagingSource.LoadParams<Int>,
            totalCount: Int,
        ): Int = minOf(params.getOffset(), totalCount)

        /**
         * The next key is the first unloaded offset, e.g. offset 20 plus 20 loaded with total 45
         * gives 40; an empty load returns null so paging stops rather than requesting the same
         * offset again.
         */
        private fun nextKeyIfMore(
            params: PagingSource.LoadParams<Int>,
            totalCount: Int,
            loadedCount: Int,
        ): Int? =
            if (params.getOffset() + loadedCount < totalCount && loadedCount != 0) {
                params.getOffset() + loadedCount
            } else {
                null
            }

        private fun prevKeyIfMore(
            params: PagingSource.LoadParams<Int>,
            totalCount: Int,
            pageSize: Int,
        ): Int? {
            val computedKey =
                when {
                    params.getOffset() == 0 || totalCount == 0 -> null
                    // An offset past the end steps back to the last page boundary: with page size
                    // 20, total 45 gives 40 and total 40 gives 20.
                    params.getOffset() > totalCount -> {
                        val offsetFromPageSizeMul = totalCount % pageSize
                        if (offsetFromPageSizeMul > 0) {
                            totalCount - offsetFromPageSizeMul
                        } else {
                            totalCount - pageSize
                        }
                    }
                    else -> params.getOffset() - pageSize
                }
            // Clamps steps before the start, e.g. offset 10 with page size 20 gives 0 rather than
            // -10.
            return computedKey?.let { maxOf(0, it) }
        }

        // A missing key means the first page, which starts at offset 0.
        protected fun PagingSource.LoadParams<Int>.getOffset(): Int = key ?: 0
    }
}
