package filtermapping

import app.filters.FilterSelection
import app.productlist.filter.FilterItem
import app.productlist.filter.FilterItem.IdFilter
import app.productlist.filter.FilterItem.RangeFilter
import app.search.ProductList
import app.search.ProductListSpecifications
import com.evsazo.shop.productlist.filter.ui.SearchState

class ProductFilterMapper {

    /**
     * Fields read from productList are null when it is null, and the initial filters then fall
     * back to an empty list.
     */
    fun map(productListSpecifications: ProductListSpecifications, productList: ProductList?): SearchState {
        return SearchState(
            productListType = productListSpecifications.productListType,
            searchQuery = productListSpecifications.query,
            sortId = productList?.appliedContext?.sortId,
            activeCategory = productList?.appliedContext?.category?.id,
            availableFromM2Id = productList?.m2Id,
            initialFilters = productList?.appliedContext?.filters?.mapFilterItems() ?: listOf(),
            additionalHeader = productListSpecifications.retailActionId,
            singleSegmentCarouselParameters = productListSpecifications.flexListId,
            partyId = productListSpecifications.partyId,
            searchAuthorOrArtistId = productListSpecifications.seriesId,
            useOptimisticNarrowing = productListSpecifications.isOptimisticNarrowingEnabled,
            useCyleLio = productListSpecifications.isCyleLioEnabled
        )
    }

    private fun FilterSelection.mapFilterValues(): List<FilterItem> {
        return when (this) {
            // A grouped selection without options falls back to its own id
            is FilterSelection.Grouped -> options.map { IdFilter(it.id) }.ifEmpty { listOf(IdFilter(id)) }
            is FilterSelection.Multiple -> options.map { IdFilter(it.id) }
            is FilterSelection.Range -> listOf(this.mapRangeItem())
            is FilterSelection.Bounds -> listOf(this.mapSingleItem())
        }
    }

    /**
     * Order is kept and one selection may yield several items: a grouped selection with three
     * options gives three IdFilters.
     */
    private fun List<FilterSelection>.mapFilterItems(): List<FilterItem> {
        return flatMap { it.mapFilterValues() }
    }

    /**
     * Both bounds are sent as strings produced by toString.
     */
    private fun FilterSelection.Range.mapRangeItem(): RangeFilter {
        return RangeFilter(id, from.toString(), to.toString())
    }

    /**
     * Bounds is mapped to the same RangeFilter shape as Range, so both look alike downstream.
     */
    private fun FilterSelection.Bounds.mapSingleItem(): RangeFilter {
        return RangeFilter(id, from.toString(), to.toString())
    }

}
