/*
 * Runs a product-list search. search() builds a first-page ProductListSpecifications from the
 * screen's SearchState and the chosen FilterStateModel, passes it with the query string to
 * SearchRepository, and maps the repository's result through toResultState into a
 * ProductListState. Filters become RefinementRequest entries, range bounds are parsed to numbers,
 * and a selected category is appended as one more refinement. The only state the class holds is
 * the repository, so no call order is needed.
 */
package app.productlist.filter

import app.productlist.model.FilterItemModel
import app.productlist.model.FilterStateModel
import app.productlist.model.ProductListState
import app.search.ProductList
import app.search.ProductListSpecifications
import app.search.RefinementRequest
import app.search.SearchRepository
import com.evsazo.shop.productlist.filter.ui.SearchState

class ProductListSearchUseCase(
    private val productListRepository: SearchRepository
) {
    companion object {
        /**
         * Page size sent as limit on every request built here.
         */
        private const val BATCH_SIZE = 24
    }

    private fun buildRequest(
        state: SearchState,
        filterState: FilterStateModel
    ): ProductListSpecifications {
        // Every request asks for page 1 with a null context, so each search starts the list from
        // its first page.
        return ProductListSpecifications(
            limit = BATCH_SIZE,
            page = 1,
            partyId = state.partyId,
            seriesId = state.productSerieId,
            query = state.query,
            context = null,
            retailActionId = state.retailActionId,
            isOptimisticNarrowingEnabled = state.isOptimisticNarrowingEnabled,
            isCyleLioEnabled = state.isCyleLioEnabled,
            sort = filterState.sort,
            filters = buildFilters(filterState),
            productListType = state.type
        )
    }

    /**
     * Refinements keep the filters' order, with the category last; for example, an id filter
     * "color" plus category "shoes" gives two refinements, color and then shoes.
     */
    private fun buildFilters(filterState: FilterStateModel): MutableList<RefinementRequest> = filterState.run {
        mutableListOf<RefinementRequest>().apply {
            filters.map {
                when (it) {
                    is FilterItemModel.IdFilter -> {
                        add(
                            RefinementRequest(
                                refinementId = it.id
                            )
                        )
                    }

                    is FilterItemModel.RangeFilter -> {
                        add(
                            RefinementRequest(
                                refinementId = it.id,
                                from = it.from.toDoubleOrNull(),
                                to = it.to.toDoubleOrNull()
                            )
                        )
                    }
                }
            }

            // The selected category is sent as an extra refinement.
            category?.let {
                add(
                    RefinementRequest(
                        refinementId = it
                    )
                )
            }
        }
    }

    /**
     * The response's filters fill items, and the applied context's filters fill filters, or an
     * empty list when there is no applied context; areTeldeRenShown is true only when the applied
     * context has a category.
     */
    private fun toResultState(productList: ProductList): ProductListState =
        ProductListState(
            amountOfProducts = productList.metadata.amountOfProducts,
            items = productList.filters,
            filters = productList.appliedContext?.filters ?: emptyList(),
            sortOptions = productList.sortOptions,
            sortingInfoText = productList.sortingInfoText,
            categoryTree = productList.categoryFilters,
            areTeldeRenShown = productList.appliedContext?.category != null
        )

    /**
     * Suspends while the repository runs the search; query is passed separately from state.query,
     * which the built request already carries.
     */
    suspend fun search(
        state: SearchState,
        filterState: FilterStateModel,
        query: String
    ) = productListRepository.search(
        request = buildRequest(
            state = state,
            filterState = filterState
        ),
        query = query
    )
        .map { toResultState(it) }
}
