/*
 * Loads one page of look summaries from the interactor for an item offset and publishes the
 * server's total count, or -1 on failure, to a shared state flow. It then returns the page as a
 * FetchResult.
 */
package app.jalroren

import app.interactor.LookInteractor
import app.look.LookSummaryData
import app.paging.OffsetPagingSource
import app.paging.PageWithTotalCount
import app.result.FetchResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow

class LookPagingSource(
    private val sdlId: String?,
    private val totalCountState: MutableStateFlow<Int>,
    private val interactor: LookInteractor,
) : OffsetPagingSource<LookSummaryData>(pageSize = 24) {

    override suspend fun fetchPage(position: Int, loadSize: Int): FetchResult<PageWithTotalCount<LookSummaryData>> {
        // The request size is fixed at 24, the same as the base class page size, so an offset of
        // 48 maps to page 2.
        val requestPageSize = 24
        // The API is paged by page index, the paging source by item offset
        val requestPage = (position / 24).coerceAtLeast(0)
        // Cancellation is rethrown rather than wrapped, so a cancelled load stops the coroutine
        // instead of emitting -1 and returning Failure.
        return runCatching {
            interactor.fetchSummaries(sdlId = sdlId, pageSize = requestPageSize, requestPage = requestPage)
        }.fold(
            onSuccess = { summaries ->
                totalCountState.emit(summaries.totalCount)
                FetchResult.Success(PageWithTotalCount(summaries.items, summaries.totalCount))
            },
            onFailure = { throwable ->
                if (throwable is CancellationException) throw throwable
                // -1 tells observers of the total count that loading failed
                totalCountState.emit(-1)
                FetchResult.Failure(throwable)
            }
        )
    }

    companion object
}
