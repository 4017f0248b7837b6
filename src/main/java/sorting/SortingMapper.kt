package sorting

import app.sorting.SortSelection
import com.evsazo.shop.filter.data.sort.SortOptionResponse

/** The sort options of a response as the sort orders a list offers, in their order. */
class SortingMapper {
    fun map(sortOptions: List<SortOptionResponse>): List<SortSelection> =
        sortOptions.map { SortSelection(it.id, it.title, it.subtitle, it.applied, it.omnitureTracking?.contextDataMap) }
}
