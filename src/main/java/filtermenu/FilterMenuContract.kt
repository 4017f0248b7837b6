package filtermenu

import androidx.lifecycle.LiveData
import app.events.FilterUiModel
import lifecycle.events.SingleEventLiveData

/**
 * The detail page of one filter in the filter menu: its values, narrowed by a search text.
 */
interface FilterMenuContract {
    fun filteredResults(): LiveData<FilterUiModel.FilterContent.Basic>

    fun hasActiveFilters(): LiveData<Boolean>

    fun specTrackerEvent(): SingleEventLiveData<Unit>

    fun selectFilter(model: FilterUiModel.FilterContent.Basic)

    fun updateSearchQuery(queryText: String?)
}
