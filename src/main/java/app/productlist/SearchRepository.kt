/*
 * Fetches a page of search results and turns it into a ProductList. search builds a request from
 * the specifications and calls the search API, adding page-request measurement data only when the
 * render-measurement feature flag is on. It then reads the current select-deal flag and passes the
 * response to SearchResultMapper.
 */
package app.productlist

import dispatchers.AppDispatchers
import app.analytics.m2.M2PageRequestDataProvider
import app.search.ProductList
import app.search.ProductListRepository
import app.search.ProductListSpecifications
import app.searchrequest.SearchRequestMapper
import select.SelectInteractor
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.productlist.data.request.SearchRequest
import com.evsazo.shop.productlist.data.response.SearchResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class SearchRepository(
    private val searchService: SearchApi,
    private val searchRequestFactory: SearchRequestMapper,
    private val searchResponseMapper: SearchResultMapper,
    private val selectInteractor: SelectInteractor,
    private val featureFlags: FeatureFlags,
    private val m2PageRequestDataProvider: M2PageRequestDataProvider,
) : ProductListRepository {

    override suspend fun search(
        productListSpecifications: ProductListSpecifications,
        pageId: String?
    ): Result<ProductList> = withContext(AppDispatchers.default) {
        // Runs on the default dispatcher, and any exception from request building, the network
        // call or mapping becomes a failed Result instead of being thrown.
        runCatching {
            val searchRequest = searchRequestFactory.toSearchRequest(productListSpecifications)
            searchWithMeasurement(searchRequest, pageId)
                .mapResponse()
        }
    }

    private suspend fun searchWithMeasurement(
        searchRequest: SearchRequest,
        pageId: String?
    ) = if (featureFlags.isEnabled(Feature.PRODUCT_LIST_M2_RENDER_MEASUREMENT)) {
        // A null pageId is passed to the page-request provider as an empty string.
        val m2PageRequest = m2PageRequestDataProvider.createPageRequest(pageId.orEmpty())
        searchService.search(
            searchRequest,
            m2PageRequest.clientData,
            m2PageRequest.referrerResource,
            m2PageRequest.referrer
        )
    } else {
        searchService.search(searchRequest)
    }

    private suspend fun SearchResponse.mapResponse(): ProductList {
        // Only the first emission of the select-data flow is taken, so the flag reflects the state
        // at mapping time and later changes do not affect this result.
        val isSelectEnabled = selectInteractor.observeSelectData().first().showSelectDealLabel
        return searchResponseMapper.map(this, isSelectEnabled)
    }
}
