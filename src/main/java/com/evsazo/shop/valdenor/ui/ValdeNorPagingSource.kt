/*
 * Loads products one page at a time through an offset-based paging source. Each fetch asks the
 * updater for one page of the given deal type. It then publishes that response's total count and
 * title into the shared state flows before it returns the items. IO and HTTP failures become
 * failure results instead of being thrown, and a failure on page 0 also sets the shared total to
 * -1.
 */
package com.evsazo.shop.valdenor.ui

import app.deals3.ValdeNorProduct
import app.data.Updater
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import app.deals3.DealType
import app.paging.OffsetPagingSource
import paging.OffsetParams
import app.paging.PageWithTotalCount
import app.result.FetchResult as PageResult
import retrofit2.HttpException

class ValdeNorPagingSource(
    private val title: MutableStateFlow<String?>,
    private val pageSize2: Int,
    private val valdeNorType: DealType,
    private val totalCountState: MutableStateFlow<Int>,
    private val interactor: Updater,
) : OffsetPagingSource<ValdeNorProduct>(pageSize2) {
    /**
     * Takes all constructor arguments except the updater.
     */
    interface Factory {
        fun create(
            title: MutableStateFlow<String?>,
            pageSize: Int,
            valdeNorType: DealType,
            totalCountState: MutableStateFlow<Int>,
        ): ValdeNorPagingSource
    }

    override suspend fun fetchPage(pageIndex: Int, pageSize: Int): PageResult<PageWithTotalCount<ValdeNorProduct>> = try {
        val params = OffsetParams(pageIndex, pageSize)
        val response = interactor.update(valdeNorType, params)
        // Every successful page overwrites both flows with the values from its own response.
        totalCountState.emit(response.totalElements)
        title.emit(response.title)

        PageResult.Success(
            PageWithTotalCount(
                items = response.products,
                totalCount = response.totalElements,
            )
        )
    } catch (exception: IOException) {
        handleError(pageIndex, exception)
    } catch (exception: HttpException) {
        handleError(pageIndex, exception)
    }

    // A failure on the first page marks the total count as unknown (-1).
    private suspend fun handleError(
        pageIndex: Int,
        exception: Exception,
    ): PageResult<PageWithTotalCount<ValdeNorProduct>> {
        if (pageIndex == 0) totalCountState.emit(-1)
        return PageResult.Failure(exception)
    }
}
