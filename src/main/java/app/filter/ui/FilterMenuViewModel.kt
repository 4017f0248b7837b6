/*
 * Turns a chosen filter, a search query and spec choices into filtered filter content for the menu
 * UI. The three inputs sit in state flows that are combined, so any change reruns
 * filterBySearchQuery and applySpecs on the latest values. Nothing is emitted until selectFilter
 * supplies a filter. Each result also updates whether any item is selected, and selecting a filter
 * sends a screen view.
 */
package app.filter.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsState
import app.events.FilterUiModel
import app.threading.DispatcherProvider
import filtermenu.FilterMenuContract
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import lifecycle.events.SingleEventLiveData

class FilterMenuViewModel(private val analyticsTracker: AnalyticsTracker) : ViewModel(), FilterMenuContract {

    /**
     * Null until selectFilter runs; filterNotNull holds back all output until then.
     */
    private val filterData = MutableStateFlow<FilterUiModel.FilterContent.Basic?>(null)
    private val searchQuery = MutableStateFlow("")
    private val specs = MutableStateFlow(emptyMap<String, String>())

    private val _filteredResults: LiveData<FilterUiModel.FilterContent.Basic> = createFilteredResults()
    override fun filteredResults() = _filteredResults

    private val filtersActive = MutableLiveData<Boolean>()
    override fun hasActiveFilters() = filtersActive

    override fun specTrackerEvent(): SingleEventLiveData<Unit> {
        return specTracker
    }

    private val specTracker = SingleEventLiveData<Unit>()
    private val extraEvent = SingleEventLiveData<Unit>()


    /**
     * Typing then pausing 100 ms gives one recomputation with the last query; the other inputs
     * pass through at once.
     */
    private fun createFilteredResults() = combine(
        filterData.filterNotNull(),
        searchQuery.debounce(100),
        specs,
    ) { f, s, d ->
        val filtered = filterBySearchQuery(f, s)
        applySpecs(filtered, d)
    }
        .onEach { f ->
            filtersActive.value = f.items.any { filterItem -> filterItem.isSelected }
        }
        .asLiveData(DispatcherProvider.getDispatcher())


    /**
     * Filter id 'size' gives page name 'FilterMenuDetail:size', sent as state and under both
     * page-name keys.
     */
    private fun trackDetailScreen(id: String) {
        val pageName = "FilterMenuDetail:${id}"
        analyticsTracker.trackScreen(
            screenView = ScreenView(
                AdobeAnalyticsState(
                    state = pageName,
                    contextData = mapOf(
                        "friendlyPageName" to pageName,
                        "pageName" to pageName,
                    )
                )
            )
        )
    }

    override fun selectFilter(model: FilterUiModel.FilterContent.Basic) {
        filterData.value = model
        trackDetailScreen(model.id)
    }

    override fun updateSearchQuery(queryText: String?) {
        // Null is stored as empty text, so the query flow never holds null.
        searchQuery.value = queryText ?: ""
    }

}
