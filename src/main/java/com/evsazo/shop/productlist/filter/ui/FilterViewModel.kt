/*
 * Drives the filter sheet from one mutable FilterSelection. Each handler that changes the
 * selection calls search(), which cancels any running request and asks productListRepository for
 * the list with the new refinements. On success, showResult rebuilds the sort, category and filter
 * sections, the count and the category list, and refreshes an open detail page. showPage only
 * switches the visible page and its title. onApplyFiltersClick packs the selection into a
 * FilterResult before signalling close.
 */
package com.evsazo.shop.productlist.filter.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.FilterChoice
import app.events.FilterItem
import app.events.FilterMapper
import app.events.FilterUiModel
import app.filter.Filter
import app.filter.ui.DetailScreen
import app.filter.ui.FilterMenuViewModel
import app.filter.ui.category.CategoryItem
import app.filter.ui.info.FiltersInfo
import app.messages.MessageEvent
import app.search.ProductList
import app.search.ProductListRepository
import app.search.ProductListSpecifications
import app.search.RefinementRequest
import com.evsazo.shop.filter.ui.result.FilterResult
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import resources.R
import selection.FilterSelection
import solvovel.SolvoVel
import text.FormattedText

/**
 * The filter sheet's state: its pages (overview, one filter's values, colour, range, rating,
 * categories, sort info), the selection made so far and, after every change, the number of
 * products it leaves, asked from the search service with the list's own request.
 */
class FilterViewModel(
    private val productListRepository: ProductListRepository,
    private val filterMenuViewModel: FilterMenuViewModel,
    private val filterSelection: FilterSelection,
    private val searchState: SearchState,
    detailScreen: DetailScreen?,
    private val filterEventMapper: FilterMapper,
    val solvoVel: SolvoVel,
) : ViewModel() {

    private val _currentPage = MutableLiveData<FilterItem>()
    val currentPage: LiveData<FilterItem> = _currentPage
    private val _title = MutableLiveData<FormattedText>()
    val title: LiveData<FormattedText> = _title
    private val _searchHint = MutableLiveData<FormattedText>()
    val searchHint: LiveData<FormattedText> = _searchHint
    val selectedFilter: LiveData<FilterUiModel.FilterContent.Basic> = filterMenuViewModel.filteredResults()
    private val _filters = MutableLiveData<List<FilterUiModel>>()
    val filters: LiveData<List<FilterUiModel>> = _filters
    private val _productCount = MutableLiveData<Int>()
    val productCount: LiveData<Int> = _productCount
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _hasSelectedFilters = MutableLiveData<Boolean>()
    val hasSelectedFilters: LiveData<Boolean> = _hasSelectedFilters
    private val _isClearEnabled = MutableLiveData(true)
    val isClearEnabled: LiveData<Boolean> = _isClearEnabled
    private val _isApplyEnabled = MutableLiveData(true)
    val isApplyEnabled: LiveData<Boolean> = _isApplyEnabled
    private val _showProductCount = MutableLiveData(false)
    val showProductCount: LiveData<Boolean> = _showProductCount
    private val _categoryDetails = MutableLiveData<List<CategoryItem>>()
    val categoryDetails: LiveData<List<CategoryItem>> = _categoryDetails
    private val _filtersInfo = MutableLiveData<FiltersInfo>()
    val filtersInfo: LiveData<FiltersInfo> = _filtersInfo

    /** Emits when the sheet should close. */
    private val _reloadTrigger = MutableLiveData<Unit>()
    val reloadTriggerLive: LiveData<Unit> = _reloadTrigger
    private val _errorEvent = MutableLiveData<MessageEvent>()
    val errorEventLive: LiveData<MessageEvent> = _errorEvent
    private val _shareEvent = MutableLiveData<FilterResult>()
    val shareEventLive: LiveData<FilterResult> = _shareEvent

    /**
     * A Compose snapshot list, so composables that read isExpanded recompose when a filter is
     * toggled.
     */
    private val expanded = mutableStateListOf<String>()
    private var lastFilters: List<Filter> = emptyList()
    private var search: Job? = null

    init {
        filterSelection.load(searchState.appliedFilters, searchState.sort, searchState.category)
        // A null detailScreen or an unknown screen name opens the overview. DETAILS and
        // DETAILS_SEARCH differ only in hasSearch.
        val startPage = when (detailScreen?.selectedScreen) {
            "COLOR" -> FilterItem.Color
            "RANGE" -> FilterItem.Range
            "RATING" -> FilterItem.Rating
            "DETAILS" -> FilterItem.Details(detailScreen.filterId, hasSearch = false)
            "DETAILS_SEARCH" -> FilterItem.Details(detailScreen.filterId, hasSearch = true)
            else -> FilterItem.Filters
        }
        // lastFilters is still empty here, so a detail page starts with the default title.
        // showResult calls showPage again when the first search returns, which fills in the title
        // and hint.
        showPage(startPage)
        search()
    }

    fun isExpanded(filterId: String) = filterId in expanded

    fun onToggleExpanded(filter: FilterUiModel.FilterContent.Basic) {
        // remove returns false when the id was absent, so one call toggles: absent ids are added
        // and present ones dropped.
        if (!expanded.remove(filter.id)) expanded.add(filter.id)
    }

    fun onFacetValueClick(facetId: String, valueId: String) {
        // Reads the current state itself, so a selected value becomes unselected and an unselected
        // one selected.
        onFilterClick(valueId, filterSelection.isSelected(valueId))
    }

    /** [isSelected] is the value's state before the tap, so the tap flips it. */
    fun onFilterClick(id: String, isSelected: Boolean) {
        filterSelection.setSelected(id, !isSelected)
        search()
    }

    fun onRangeChange(id: String, from: Float, to: Float) {
        filterSelection.setRange(id, from, to)
        search()
    }

    fun deselectFilters(ids: List<String>) {
        filterSelection.deselect(ids)
        search()
    }

    fun onClearFiltersClick() {
        filterSelection.clear()
        search()
    }

    fun onClearCategoriesClick() {
        filterSelection.category = null
        search()
    }

    fun onCategoryItemClick(item: CategoryItem) {
        filterSelection.category = item.node.id
        showPage(FilterItem.Filters)
        search()
    }

    fun onSortingClick(id: String, isSelected: Boolean) {
        // Tapping the sort already in use does nothing; a sort cannot be deselected here.
        if (!isSelected) {
            filterSelection.sort = id
            search()
        }
    }

    fun setCategoryPickerVisible(visible: Boolean) = showPage(if (visible) FilterItem.Categories else FilterItem.Filters)

    fun onSortInfoClick() = showPage(FilterItem.SortingInfo)

    fun onSearchTextChanged(text: String) = filterMenuViewModel.updateSearchQuery(text)

    fun onApplyFiltersClick() {
        val category = filterSelection.category
        // The category becomes a filter only when it differs from the one the list already shows.
        // With searchState.category "A", choosing "B" adds IdFilter("B"), while keeping "A" adds
        // nothing.
        val categoryFilter = if (category != null && category != searchState.category) {
            listOf(app.productlist.filter.FilterItem.IdFilter(category))
        } else {
            emptyList()
        }
        // The result is set before the close signal, so shareEventLive observers receive it first.
        _shareEvent.value = FilterResult(filterSelection.sort, filterSelection.toFilterItems() + categoryFilter)
        _reloadTrigger.value = Unit
    }

    /** On a detail page the close button goes back to the overview; there it closes the sheet. */
    fun onCloseClick() {
        if (_currentPage.value == FilterItem.Filters) _reloadTrigger.value = Unit else showPage(FilterItem.Filters)
    }

    private fun showPage(page: FilterItem) {
        _currentPage.value = page
        // Details come only from a filter that the last result contains and the mapper turns into
        // Basic content. Otherwise, for example before the first result, the title falls back to
        // filterTitle and the search hint keeps its old value.
        val details = (page as? FilterItem.Details)?.let { detail ->
            lastFilters.firstOrNull { it.id == detail.filterId }?.let(filterEventMapper::map) as? FilterUiModel.FilterContent.Basic
        }
        if (details != null) {
            filterMenuViewModel.selectFilter(details)
            _searchHint.value = FormattedText.Plain(details.hint)
        }
        _title.value = details?.title ?: FormattedText.Res(R.string.filterTitle)
    }

    /** Asks the search service how many products the current selection leaves, and its filters. */
    private fun search() {
        // Set before launching, so the clear state follows the selection at once instead of after
        // the request.
        _hasSelectedFilters.value = !filterSelection.isEmpty
        // Cancelling the previous job means only the latest selection's response reaches
        // showResult.
        search?.cancel()
        search = viewModelScope.launch {
            _isLoading.value = true
            // Apply stays disabled while a count is loading and is re-enabled after success or
            // failure. A cancelled job leaves this to the job that replaced it.
            _isApplyEnabled.value = false
            // A failure only posts a generic error; the previous count and sections stay as they
            // were.
            productListRepository.search(request(), null)
                .onSuccess(::showResult)
                .onFailure { _errorEvent.value = MessageEvent.Error(R.string.genericError) }
            _isLoading.value = false
            _isApplyEnabled.value = true
        }
    }

    /**
     * Asks for the first page of 24 only. showResult reads the totals, sort options, filters and
     * category tree, never the listed products.
     */
    private fun request() = ProductListSpecifications(
        limit = 24,
        page = 1,
        partyId = searchState.partyId,
        seriesId = searchState.productSerieId,
        query = searchState.query,
        retailActionId = searchState.retailActionId,
        isOptimisticNarrowingEnabled = searchState.isOptimisticNarrowingEnabled,
        isCyleLioEnabled = searchState.isCyleLioEnabled,
        sort = filterSelection.sort,
        filters = filterSelection.toFilterItems().map {
            // Range bounds are strings parsed to doubles, and an unparseable bound is sent as
            // null: from "10" and to "" become RefinementRequest(id, 10.0, null). The chosen
            // category is appended as one more id refinement.
            when (it) {
                is app.productlist.filter.FilterItem.IdFilter -> RefinementRequest(it.id)
                is app.productlist.filter.FilterItem.RangeFilter -> RefinementRequest(it.id, it.from.toDoubleOrNull(), it.to.toDoubleOrNull())
            }
        } + listOfNotNull(filterSelection.category?.let { RefinementRequest(it) }),
        productListType = searchState.type,
    )

    private fun showResult(result: ProductList) {
        // Kept so showPage can look up a detail page's filter by id.
        lastFilters = result.filters
        _productCount.value = result.metadata.totalCount
        _showProductCount.value = true
        // With no sort options there is no sort section. The ticked sort is the selection's own,
        // or else the option the service marks selected. For example, with no sort picked and
        // options a and b where b is selected, b is ticked.
        val sort = result.sortOptions.takeIf { it.isNotEmpty() }?.let { options ->
            val chosen = filterSelection.sort ?: options.firstOrNull { it.isSelected }?.id
            FilterUiModel.Sort(
                title = R.string.filter_overview_sort,
                items = options.map { FilterChoice.Multi(it.id, it.title, it.id == chosen) },
                hasInfo = !result.sortingInfoText.isNullOrEmpty(),
            )
        }
        val tree = result.categoryFilters
        val category = tree?.let { FilterUiModel.Category(FormattedText.Res(R.string.filter_overview_category), it.applied.title, showSelected = true) }
        // Sections are ordered sort, then category, then the service's filters; filters the mapper
        // returns null for are dropped.
        _filters.value = listOfNotNull(sort, category) + result.filters.mapNotNull(filterEventMapper::map)
        _filtersInfo.value = FiltersInfo(result.sortingInfoText.orEmpty())
        // The category page lists the parents, then the applied node, then its children, flagging
        // only the applied one. With no category tree the list is empty. An open detail page is
        // then shown again to pick up the new values.
        _categoryDetails.value = tree?.let {
            (it.parents + it.applied + it.children).map { node -> CategoryItem(node, node.id == it.applied.id) }
        }.orEmpty()
        (_currentPage.value as? FilterItem.Details)?.let(::showPage)
    }

    /** Builds the sheet's view model with the list's repository and what the sheet holds. */
    class FilterViewModelFactory @Inject constructor(private val productListRepository: ProductListRepository) {
        /**
         * The repository comes from injection, while the sheet's own objects are passed on each
         * call. Each sheet therefore gets a view model built around its own selection and search
         * state.
         */
        fun create(
            filterMenuViewModel: FilterMenuViewModel,
            filterSelection: FilterSelection,
            searchState: SearchState,
            detailScreen: DetailScreen?,
            filterEventMapper: FilterMapper,
            solvoVel: SolvoVel,
        ) = FilterViewModel(
            productListRepository, filterMenuViewModel, filterSelection, searchState, detailScreen, filterEventMapper, solvoVel,
        )
    }
}
