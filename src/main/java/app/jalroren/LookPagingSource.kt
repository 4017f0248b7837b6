package app.jalroren

import app.interactor.LookInteractor
import app.paging.OffsetPagingSource
import app.paging.PageWithTotalCount
import app.result.LoadResult
import kotlinx.coroutines.flow.MutableStateFlow

class LookPagingSource(
    private val sdlId: String?,
    private val totalCountState: MutableStateFlow<Int>,
    private val interactor: LookInteractor,
) : OffsetPagingSource<Look>(pageSize = 24) {

    override suspend fun fetchPage(position: Int, loadSize: Int): LoadResult<Int, Look> {
        // loadSize is ignored, so every request asks for exactly 24 items.
        val requestPageSize = 24
        // The API is paged by page index, the paging source by item offset
        val requestPage = (position / 24).coerceAtLeast(0)
        // Each successful page re-emits the total count from the response. A failure emits -1
        // before returning the error.
        return runCatching {
            interactor.fetchSummaries(sdlId = sdlId, pageSize = requestPageSize, requestPage = requestPage)
        }.fold(
            onSuccess = { summaries ->
                totalCountState.emit(summaries.totalCount)
                LoadResult.Page(PageWithTotalCount(summaries.items, summaries.totalCount))
            },
            onFailure = { throwable ->
                // -1 tells observers of the total count that loading failed
                totalCountState.emit(-1)
                LoadResult.Error(throwable)
            }
        )
    }

    companion object
}
