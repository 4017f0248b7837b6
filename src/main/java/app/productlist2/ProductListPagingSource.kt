package app.productlist2

import app.advertisement.AdvertisementBanner
import app.paging.OffsetPagingSource
import app.paging.PageWithTotalCount
import app.product.model.Product
import productlist.tracking.ProductListAnalytics
import app.search.BannerItem
import app.search.ProductList
import app.search.ProductListSpecifications
import app.search.ProductListRepository
import app.telderen.TeldeRen
import com.evsazo.shop.productlist.domain.exception.ProductListErrorException
import com.evsazo.shop.productlist.domain.exception.ProductListNoResultsException
import app.result.FetchResult
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.coroutines.coroutineContext

/**
 * Controls the loading of search results and emits the metadata of every loaded page on [metadataFlow].
 * @param specifications The specifications of the search, replaced by [updateSpecifications]
 * @param totalCountLimit When true, the total count is taken from the page metadata,
 * otherwise it is the amount of items received from the service
 */
internal class ProductListPagingSource(
    pageSize: Int,
    private val metadataFlow: MutableSharedFlow<ProductList>,
    private val repository: ProductListRepository,
    private var specifications: ProductListSpecifications,
    private val totalCountLimit: Boolean,
    private val productListTracker: ProductListAnalytics) : OffsetPagingSource<BannerItem>(pageSize) {

    /**
     * Cursor of the last loaded page, sent with the next request. It is null until the first page
     * has loaded.
     */
    private var cursor: String? = null
    /**
     * One-based number of the last loaded page; each request asks for the next one, so the first call
     * asks for page 1. It is raised only when a load succeeds. The pager's offset is not used.
     */
    private var page: Int = 0

    /**
     * @param offset Ignored, the page is increased on every successful load
     */
    override suspend fun fetchPage(offset: Int, limit: Int): FetchResult<PageWithTotalCount<BannerItem>> {

        require(limit > 0) {
            "The limit has to be a positive integer, to determine the page"
        }

        val refinedSpecs = specifications.copy(limit = limit, page = page + 1)

        // ensureActive throws if the load was cancelled during the search, so no cursor update,
        // emission or tracking follows.
        return repository.search(refinedSpecs, cursor)
            .also { coroutineContext.ensureActive() }
            .onFailure {
                // Non-local return: a failed search ends fetchPage here. The steps below therefore
                // only see a success, and getOrThrow cannot throw there.
                return FetchResult.Failure(ProductListErrorException(cause = it))
            }
            .onSuccess { currentPage ->
                page++
                // The cursor of this page is used to request the next one
                cursor = currentPage.m2Id

                // If first page without results and without a redirect, the user should be notified
                if (currentPage.items.isEmpty()) {
                    // An empty first page that carries a redirect URL is not an error. It is
                    // emitted and returned like any other page.
                    if (page == 1 && currentPage.appliedContext?.redirectUrl == null) {
                        return FetchResult.Failure(ProductListNoResultsException())
                    }
                }
            }.also {
                // Only Product items count as products. For example, 20 items holding 2 banners
                // and a filter row give an amountOfProducts of 18.
                var productListToBeShared = it.getOrThrow()

                // Share the metadata of the page without its items
                productListToBeShared = productListToBeShared.copy(
                    items = emptyList(),
                    amountOfProducts = productListToBeShared.items.filterIsInstance<Product>().size,
                    firstProduct = productListToBeShared.items.filterIsInstance<Product>().firstOrNull(),
                    areTeldeRenShown = productListToBeShared.items.any { it is TeldeRen && it.filters.isNotEmpty() },
                    adBanners = productListToBeShared.items.filterIsInstance<AdvertisementBanner>(),
                )

                metadataFlow.emit(productListToBeShared)

                // Only track products on the first page
                if (page == 1) {
                    trackProducts(it.getOrThrow().items)
                }
            }
            .map { result ->
                FetchResult.Success(
                    PageWithTotalCount(
                        items = result.items,
                        totalCount = if (totalCountLimit) result.metadata.totalCount else result.items.size
                    )
                )
            }.getOrThrow()
    }

    fun updateSpecifications(specifications: ProductListSpecifications) {
        this.specifications = specifications
    }

    /**
     * At most the first ten Product ids are tracked. Banners and other items are skipped before
     * the limit is applied.
     */
    private fun trackProducts(items: List<BannerItem>) {
        productListTracker.trackProductIds(productIds = items
            .filterIsInstance<Product>()
            .take(10)
            .map { it.id })
    }
}
