package com.evsazo.shop.promotions.ui

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.page.data.RemotePageSource
import pagerequest.M2PageRequestDataProvider
import app.paging.OffsetPagingSource
import app.paging.PageWithTotalCount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import app.result.FetchResult
import promotions.data.PromotionsData

/**
 * Loads promotion pages from [interactor], publishes the total count to [totalCountState]
 * (`-1` when a load fails) and carries the M2 page id from one page request to the next.
 *
 * When [Feature.M2_RENDER_PROMOTIONS] is enabled, each load builds an [M2PageRequest] through
 * [pageRequestProvider]; otherwise no page request is passed.
 */
class PagedPromotionsLoader(
    private val pageSize3: Int,
    private val totalCountState: MutableStateFlow<Int>,
    private val interactor: RemotePageSource,
    private val featureFlags: FeatureFlags,
    private val pageRequestProvider: M2PageRequestDataProvider,
) :
    OffsetPagingSource<Any>(pageSize3) {

    /** Holds the M2 id of the last fetched page; starts `null`. */
    private var cursor: String? = null

    /**
     * Builds the M2 page request when M2 rendering is enabled, else `null`.
     * Once a page has loaded, its M2 id ([cursor]) goes as the request's page id.
     */
    private suspend fun fetchPageRequest(): M2PageRequest? {
        return if (isM2RenderPromotionsEnabled()) {
            pageRequestProvider.getRequest()?.let { it.copy(clientData = it.clientData.copy(pageId = cursor ?: it.clientData.pageId)) }
        } else {
            null
        }
    }

    private fun isM2RenderPromotionsEnabled(): Boolean = featureFlags.isEnabled(Feature.M2_RENDER_PROMOTIONS)

    /**
     * Loads the 1-based page that contains [offset], always requesting a full page of [pageSize3] items.
     */
    override suspend fun fetchPage(offset: Int, loadSize: Int): FetchResult<PageWithTotalCount<Any>> {
        // Page numbers are 1-based and ignore loadSize: offset 45 with pageSize3 20 gives page 3,
        // and a negative offset gives page 1.
        val pageNumber = (offset / pageSize3).coerceAtLeast(0) + 1
        val categories = try {
            // Built inside the try, so a failure while building the request also ends as
            // LoadResult.Error.
            val pageRequest = fetchPageRequest()
            interactor.loadPage(pageRequest, pageNumber, pageSize3) as PromotionsData
        } catch (error: Throwable) {
            if (error is CancellationException) throw error
            // -1 marks the failed load for observers of the total count, and cursor keeps its
            // previous value.
            totalCountState.value = -1
            return FetchResult.Failure(error)
        }
        // Persist the M2 id for the next page request.
        cursor = categories.m2Id
        totalCountState.value = categories.totalCount
        return FetchResult.Success(
            PageWithTotalCount(items = categories.categories, totalCount = categories.totalCount),
        )
    }

    /**
     * Creates a [PagedPromotionsLoader] for the given page size and total count state.
     */
    fun interface Factory {
        fun create(pageSize: Int, totalCountState: MutableStateFlow<Int>): PagedPromotionsLoader
    }
}
