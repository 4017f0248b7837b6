/*
 * Builds a category's top product page by running a product search once per collection and pairing
 * that result with the recently viewed stream. The search sends the category id together with any
 * extra product ids as restrictions. A mapped page with no products is turned into a failure.
 * Every recently viewed emission re-attaches the latest section to the same search result.
 */
package app.search.repository

import app.measurement.ObjectRecommendationTriggerType
import app.measurement.ObjectRecommendationsInput
import app.measurement.SearchResultAvailability as SearchAvailability
import app.measurement.SearchResultDeviceType as SearchDeviceType
import app.measurement.SearchInput
import app.measurement.SearchResultSort as SearchSort
import app.measurement.SearchResultViewMode as SearchViewMode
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
     * Only signals the recently viewed repository to reload. Nothing is removed here; the section
     * is fetched again for active observers.
     */
    override suspend fun clearRecentlyViewed() = recentlyViewedRepository.refresh()

    /**
     * The search flow emits once, so the network search runs once per collection. Session changes
     * or refreshes re-emit only through the recently viewed source. A failed search stays failed
     * unchanged. A null section leaves the page exactly as the mapper built it.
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
                    topPage.copy(recentlyViewed = it)
                } ?: topPage
            }
        }

    /**
     * The phrase is the category id from observeSearch. The same value becomes the search
     * restriction head, the recommendation trigger id and the query's categoryId.
     */
    private suspend fun searchProducts(
        phrase: String,
        otherProductIds: List<String>?
    ): Result<TopPage> {
        // Restrictions put the phrase first, then the extra ids. For example, "c1" with ["p1",
        // "p2"] gives ["c1", "p1", "p2"], and a null list gives just ["c1"].
        val searchInput = SearchInput(
            first = Optional.present(15),
            availability = Optional.present(SearchAvailability.AVAILABLE),
            restrictions = Optional.present(
                listOf(phrase).let { if (otherProductIds != null) it + otherProductIds else it }
            ),
            viewMode = Optional.present(SearchViewMode.LIST),
            sort = Optional.present(SearchSort.POPULARITY),
            deviceType = Optional.present(SearchDeviceType.MOBILE_APP),
        )

        // otherProductIds goes in unfiltered. A null list is still wrapped with Optional.present,
        // so the field is sent as an explicit null rather than left absent.
        val objectRecommendationsInput = ObjectRecommendationsInput(
            id = phrase,
            type = ObjectRecommendationTriggerType.CATEGORY,
            restrictions = Optional.present(otherProductIds),
            first = Optional.present(6)
        )

        val topListInput = TopProductListQuery(
            searchInput = searchInput,
            objectRecommendationsInput = objectRecommendationsInput,
            categoryId = phrase,
            restrictions = Optional.present(otherProductIds)
        )
        val response =
            service.getTopProductList(topListInput)

        // mapCatching turns exceptions from the mapper and the empty check into Result.failure. An
        // empty list therefore reaches observers as a failure carrying
        // ProductListEmptyResultsException instead of being thrown.
        return response.mapCatching {
            val mappedList = searchResponseMapper.map(data = it)

            if (!mappedList.hasProducts) {
                throw ProductListEmptyResultsException()
            }

            mappedList
        }
    }

    companion object
}
