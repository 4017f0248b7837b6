package selection

import app.productlist.filter.FilterItem
import javax.inject.Inject

/**
 * What the filter sheet has chosen so far: the sort order, the category, the selected filter
 * values and the ranges. It starts from the list's applied filters and becomes the sheet's
 * result.
 */
class FilterSelection @Inject constructor() {
    var sort: String? = null
    var category: String? = null
    private val ids = LinkedHashSet<String>()
    private val ranges = LinkedHashMap<String, ClosedFloatingPointRange<Float>>()

    /** Starts over from [applied] (the list's filters), [sort] and [category]. */
    fun load(applied: List<Any>, sort: String?, category: String?) {
        this.sort = sort
        this.category = category
        ids.clear()
        ranges.clear()
        applied.forEach { item ->
            when (item) {
                is FilterItem.IdFilter -> ids.add(item.id)
                is FilterItem.RangeFilter -> {
                    val from = item.from.toFloatOrNull()
                    val to = item.to.toFloatOrNull()
                    if (from != null && to != null) ranges[item.id] = from..to
                }
            }
        }
    }

    fun isSelected(id: String) = id in ids || id in ranges

    fun setSelected(id: String, selected: Boolean) {
        if (selected) ids.add(id) else ids.remove(id)
    }

    fun setRange(id: String, from: Float, to: Float) {
        ranges[id] = from..to
    }

    fun deselect(idsToClear: Collection<String>) {
        ids.removeAll(idsToClear.toSet())
        idsToClear.forEach { ranges.remove(it) }
    }

    fun clear() {
        ids.clear()
        ranges.clear()
    }

    val isEmpty: Boolean get() = ids.isEmpty() && ranges.isEmpty()

    /** The selection as the list's filters: values first, then ranges with their bounds as text. */
    fun toFilterItems(): List<FilterItem> =
        ids.map { FilterItem.IdFilter(it) } +
            ranges.map { (id, range) -> FilterItem.RangeFilter(id, range.start.toString(), range.endInclusive.toString()) }
}
