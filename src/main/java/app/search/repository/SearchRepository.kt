package app.search.repository

import app.measurement.ObjectRecommendationTriggerType
import app.measurement.ObjectRecommendationsInput
import app.measurement.SearchAvailability
import app.measurement.SearchDeviceType
import app.measurement.SearchInput
import app.measurement.SearchSort
import app.measurement.SearchViewMode
import app.offer.TopPage
import com.evsazo.shop.productlist.simpleshop.data.ProductListEmptyResultsException
import contract.RecentlyViewedRepositoryContract
import contract.SearchRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import offer.TopListMapper
import com.apollographql.apollo3.api.Optional

class SearchRepository(
    private val service: SearchService,
    private val recentlyViewedRepository: RecentlyViewedRepositoryContract,
    private val searchResponseMapper: TopListMapper
) : SearchRepositoryContract {

    /**
     * Nothing is cleared locally. This only triggers a reload of recently viewed.
     */
    override suspend fun clearRecentlyViewed() = recentlyViewedRepository.refresh()

    /**
     * The search runs once per collection. Later recently-viewed emissions are combined with that
     * same search result. Nothing is emitted until both sources have emitted once.
     */
    override fun observeSearch(
        categoryId: String,
        currentProductIds: List<String>?
    ): Flow<Result<TopPage>> =
        combine(
            flow { emit(searchProducts(categoryId, currentProductIds)) },
            recentlyViewedRepository.observeRecentlyViewed()
        ) { topPageResult, recentlyViewed ->
            topPageResult.map { topPage ->
                recentlyViewed?.let {
                    // A null recentlyViewed, from a logged-out user or a failed load, leaves the
                    // search page unchanged.
                    topPage.copy(recentlyViewed = it)
                } ?: topPage
            }
        }

    private suspend fun searchProducts(
        phrase: String,
        otherProductIds: List<String>?
    ): Result<TopPage> {
        // Query values are the phrase followed by any other ids, e.g. "x" with ["a","b"] gives
        // ["x","a","b"]. This requests the first page of 15, by popularity.
        val searchInput = SearchInput(
            itemsOnPage = Optional.present(15),
            availability = Optional.present(SearchAvailability.AVAILABLE),
            searchQueryValues = Optional.present(
                listOf(phrase).let { if (otherProductIds != null) it + otherProductIds else it }
            ),
            searchViewMode = Optional.present(SearchViewMode.LIST),
            sort = Optional.present(SearchSort.POPULARITY),
            includeOnePlusCopy = Optional.present(false),
            pageNumber = Optional.present(1),
            excludeSubstituteType = Optional.present(true),
            devises = Optional.present(SearchDeviceType.MOBILE_APP),
            excludeGtinExactMatches = Optional.present(false)
        )

        // At most 6 recommendations, excluding the other ids.
        val objectRecommendationsInput = ObjectRecommendationsInput(
            edition = phrase,
            type = ObjectRecommendationTriggerType.CATEGORY,
            excludeGtins = Optional.present(otherProductIds),
            limit = Optional.present(6)
        )

        val topListInput = TopProductListQuery(
            searchInput = searchInput,
            recommendationInput = objectRecommendationsInput,
            title = phrase,
            categoryIds = Optional.present(otherProductIds)
        )
        val response =
            service.searchTopProducts(topListInput)

        // mapCatching turns mapper exceptions and a product-less result into a failed Result, so
        // an empty list reaches callers as an error, not as an empty page.
        return response.mapCatching {
            val mappedList = searchResponseMapper.map(topListResponse = it)

            if (!mappedList.hasProducts) {
                throw ProductListEmptyResultsException()
            }

            mappedList
        }
    }

    companion object
}
