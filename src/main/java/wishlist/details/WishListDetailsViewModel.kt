/*
 * Loads a wish list's items in pages of 12 and publishes them as PaginationState through a state
 * flow. resetAndLoad and loadFirstPage switch to the IO dispatcher and take a shared mutex.
 * loadPages then cancels any running load and launches a job that fetches pages concurrently. The
 * job merges them in addPages, or reports a failure through handleError. pageCount records how
 * many pages are shown; it sets the next offset and decides whether new items replace or extend
 * the current list.
 */
package wishlist.details

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.details.domain.exception.WishListNotFoundException
import com.evsazo.shop.wishlist.details.domain.exception.WishListPrivateException
import dispatchers.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import wishlist3.GetWishListDetailsInteractor
import wishlist3.WishListTrackable
import pagination.PaginationState
import wishlist4.WishListDetailsData

@Suppress("TooGenericExceptionCaught")
class WishListDetailsViewModelImpl(
    private val interactor: GetWishListDetailsInteractor,
    private val featureFlags: FeatureFlags,
    private val analytics: WishListTrackable,
    private val config: WishListDetailsArgs
) : WishListDetailsViewModel {
    /**
     * Pages currently shown; times PAGE_SIZE it gives the offset of the next page.
     */
    private var pageCount = 0
    /**
     * Latest launched load; it is cancelled before another starts, so an older load stops instead
     * of writing state later.
     */
    var loadJob: Job? = null
    /**
     * Shared by resetAndLoad and loadFirstPage, so their loads do not run at the same time.
     */
    private val mutex = Mutex()

    private val mutableState: MutableStateFlow<PaginationState> = MutableStateFlow(PaginationState.Loading)
    override val state: Flow<PaginationState> = mutableState

    override suspend fun resetAndLoad() {
        withContext(AppDispatchers.Dispatchers.io()) {
            withMutex {
                // Reloads as many pages as were shown, with at least one. For example, pageCount 3
                // refetches three pages from offset 0, which is 36 items. Resetting pageCount
                // makes offsets start at 0 and makes addPages replace the items.
                val pageSize = if (pageCount > 0) pageCount else 1
                pageCount = 0
                loadPages(pageSize)
            }
        }
    }

    override suspend fun loadFirstPage(request: M2PageRequest?) {
        withContext(AppDispatchers.Dispatchers.io()) {
            // If another load holds the lock, this call returns at once instead of waiting.
            if (!mutex.tryLock()) return@withContext
            try {
                loadPages(1, request)
            } finally {
                // Unlocking in finally keeps a failed or cancelled load from leaving the mutex
                // held.
                mutex.unlock()
            }
        }
    }

    /**
     * An existing Success state keeps its items and only switches its pagination to Loading.
     */
    private suspend fun setLoadingState() {
        mutableState.emit(
            when (mutableState.value) {
                is PaginationState.Success ->
                    (mutableState.value as PaginationState.Success).copy(
                        pagination = PaginationState.Success.PaginationInfo.Loading
                    )
                else -> PaginationState.Loading
            }
        )
    }

    private suspend fun loadPages(pages: Int, request: M2PageRequest? = null) {
        // coroutineScope below waits for the launched job, so loadPages returns only after the
        // load ends.
        loadJob?.cancel()
        coroutineScope {
            loadJob =
                launch {
                    setLoadingState()

                    val responses =
                        (0 until pages)
                            .map { index ->
                                async {
                                    // Pages follow those already shown. With pageCount 2, index 1
                                    // starts at (2+1)*12 = 36.
                                    val startFrom = (pageCount + index) * PAGE_SIZE
                                    fetchPage(startFrom, PAGE_SIZE, config, request)
                                }
                            }.awaitAll()

                    // getOrThrow rethrows the first failed page, so one failure discards every
                    // page of this load. ensureActive then stops a cancelled job before onFailure
                    // can emit an error.
                    runCatching {
                        addPages(responses.map { it.getOrThrow() })
                    }.also { ensureActive() }
                        .onFailure {
                            handleError(it)
                        }
                }
        }
    }
    private fun isRenderEnabled(): Boolean {
        return featureFlags.isEnabled(Feature.M2_RENDER_WISH_LIST_DETAILS)
    }

    private suspend fun fetchPage(
        startFrom: Int,
        count: Int,
        config: WishListDetailsArgs,
        request: M2PageRequest?
    ): Result<WishListDetailsData> = runCatching {
        // runCatching also catches cancellation, so ensureActive afterwards rethrows it instead of
        // returning it as a failed Result. The request is passed only while the render feature
        // flag is on.
        interactor.getWishListDetails(
            config.wishListId,
            startFrom,
            count,
            !config.isShared,
            request?.takeIf { isRenderEnabled() }
        )
    }.also { currentCoroutineContext().ensureActive() }

    private suspend fun handleError(throwable: Throwable) {
        mutableState.emit(
            when {
                // Paging is marked Failed only when pages are already shown. A failed first load
                // becomes Error.
                mutableState.value is PaginationState.Success && pageCount > 0 ->
                    (mutableState.value as PaginationState.Success).copy(
                        pagination = PaginationState.Success.PaginationInfo.Failed
                    )
                else -> PaginationState.Error(mapError(throwable))
            }
        )
    }

    private suspend fun addPages(dataList: List<WishListDetailsData>) {
        // Read before pageCount grows, so a load after a reset replaces the items rather than
        // appending to them.
        val hasNoPages = pageCount == 0
        pageCount += dataList.size

        // Metadata comes from the first page. An empty list would throw here, and that throw is
        // caught by runCatching in loadPages.
        val metadata = dataList.first().metadata
        val items = dataList.flatMap { it.items }
        val currentState = mutableState.value

        // hasMore compares items requested so far with the total. With itemCount 30, two pages
        // give 24 < 30, so true; three pages give 36, so false.
        val updatedEntry =
            PaginationState.Success(
                metadata = metadata,
                items = if (!hasNoPages && currentState is PaginationState.Success) currentState.items + items else items,
                pagination =
                PaginationState.Success.PaginationInfo.HasMore(
                    hasMore = (pageCount * PAGE_SIZE) < metadata.itemCount
                )
            )
        trackAnalytics(updatedEntry)

        mutableState.emit(updatedEntry)
    }

    private suspend fun withMutex(block: suspend () -> Unit) {
        // Cancelling first lets a running load's coroutineScope finish, which releases the lock
        // this call waits for.
        loadJob?.cancel()
        mutex.withLock { block() }
    }

    /**
     * HTTP 404 becomes WishListNotFoundException and 406 becomes WishListPrivateException; any
     * other throwable passes through unchanged.
     */
    private fun mapError(throwable: Throwable): Throwable {
        return when {
            throwable is HttpException &&
                throwable.code() == 404 -> WishListNotFoundException(throwable)

            throwable is HttpException &&
                throwable.code() == 406 -> WishListPrivateException(throwable)

            else -> throwable
        }
    }

    private fun trackAnalytics(metadata: PaginationState.Success) {
        val payload: AdobeAnalyticsPayload? = metadata.metadata.adobeAnalyticsPayload
        val contextDataMap = payload?.contextDataMap
        val activeViewType = metadata.metadata.filters?.activeViewType

        // Sent on every successful emission, including appended pages.
        analytics.trackScreenView(contextDataMap, activeViewType, config.isShared)
    }

    companion object {
        /**
         * Used both as the item count per request and as the offset step between pages.
         */
        private const val PAGE_SIZE = 12
    }
}
