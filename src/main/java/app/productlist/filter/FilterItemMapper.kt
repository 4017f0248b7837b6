/*
 * Converts each FilterItem variant into the matching FilterItemModel variant, copying the id and,
 * for ranges, both bound strings unchanged.
 */
package app.productlist.filter

import app.productlist.model.FilterItemModel

fun FilterItem.toFilterItem(): FilterItemModel = when (this) {
    is FilterItem.IdFilter -> {
        FilterItemModel.IdFilter(id = id)
    }

    is FilterItem.RangeFilter -> {
        FilterItemModel.RangeFilter(
            id = id,
            from = from,
            to = to
        )
    }
}
