/*
 * Fetches product history pages by offset and limit for offset-based paging and mirrors the total
 * item count into a shared state flow, returning network and HTTP failures as results instead of
 * throwing.
 */
package app.producthistory

import app.paging.OffsetPagingSource
import app.paging.PageWithTotalCount
import app.result.FetchResult as Outcome
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.IOException
import retrofit2.HttpException

class ProductHistoryPagingSource(
    private val repository: ProductHistoryRepository,
    pageSize: Int,
    private val totalCountState: MutableStateFlow<Int>,
) : OffsetPagingSource<ProductHistoryItem>(pageSize) {

    override suspend fun fetchPage(offset: Int, limit: Int): Outcome<PageWithTotalCount<ProductHistoryItem>> =
        try {
            val result = repository.getProductHistory(offset, limit)
            // tryEmit on a MutableStateFlow always succeeds, so the count is updated without
            // suspending.
            totalCountState.tryEmit(result.totalItems)
            Outcome.Success(PageWithTotalCount(result.products, result.totalItems))
        } catch (exception: IOException) {
            // -1 marks the total count as unknown after a failed load
            totalCountState.tryEmit(-1)
            Outcome.Failure(exception)
        } catch (exception: HttpException) {
            totalCountState.tryEmit(-1)
            Outcome.Failure(exception)
        }

    fun interface Factory {

        fun create(pageSize: Int, totalCountState: MutableStateFlow<Int>): ProductHistoryPagingSource
    }
}
