/*
 * Turns a product list's filters into filter-bar chips. Each of the first four filters becomes an
 * applied chip titled with its value when an applied filter shares its id; otherwise it becomes a
 * placeholder showing only its group name. map drives this, the kind-specific builders pick the
 * action and chip model, and the format helpers only shape titles.
 */
package app.basket.summary

import android.content.Context
import app.search.ProductList
import app.filter.Filter
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import text.FormattedText
import resources.StringRes

class BasketSummaryMapperImpl(
    private val context: Context
) : Mapper {

    /**
     * Bounds go through toInt, and the unit is shown only when it equals "€", as a prefix on each
     * bound: 10 and 50 give "€10 - €50", while any other unit gives "10 - 50".
     */
    private fun formatRange(
        item: Filter.RangeFilter
    ) = with (item) {
        val min = lowerBound.toInt()
        val max = upperBound.toInt()
        if (unit == "€") "${unit}$min - ${unit}$max" else "$min - $max"
    }

    /**
     * Bounds are divided by 10 in Int arithmetic, so 25 and 70 with unit "%" give "2 - 7 %", and
     * 50 with 50 gives "5 %". A zero bound on either side or a null unit gives an empty title.
     */
    private fun formatDiscountRange(
        item: Filter.RatingFilter
    ) = with (item) {
        val min = lowerBound.toInt()
        val max = upperBound.toInt()
        when {
            min == 0 || max == 0 || unit == null -> ""
            min != max -> "${min / 10} - ${max / 10} $unit"
            else -> "${max / 10} $unit"
        }
    }

    /**
     * Only the first name is shown, cut to 20 characters plus ".." when longer, then a count of
     * the rest: three names give "first, +2". An empty list gives an empty string.
     */
    private fun joinNames(names: List<String>): String {
        val first = names.firstOrNull().orEmpty()
        val crop = 20
        val cropped = when {
            first.length > crop -> first.take(crop) + ".."
            else -> first
        }
        return when {
            names.size > 1 -> "$cropped, +${names.size - 1}"
            else -> cropped
        }
    }

    /**
     * Applied chip titled with the filter's current value; a null result is dropped by mapNotNull
     * in map.
     */
    private fun Filter.toItem(): FilterChip? = when (this) {
        is Filter.IdentityFilter -> FilterActiveItemModel(
            id = id,
            action = if (searchable) {
                ShowFilterAction.ShowFilterDetailsSearch
            } else {
                ShowFilterAction.ShowFilterDetails
            },
            groupName = name.orEmpty(),
            title = joinNames(values.mapNotNull { it.name })
        )
        is Filter.ColorFilter -> FilterActiveItemModel(
            id = id,
            action = ShowFilterAction.ShowFilterColor,
            groupName = name.orEmpty(),
            title = joinNames(values.mapNotNull { it.name })
        )
        is Filter.RangeFilter -> if (id == "12194") {
            // Only the range filter with this fixed id becomes the price chip; other range filters
            // keep their own name and the general action.
            buildPriceItem(this, true)
        } else {
            FilterActiveItemModel(
                id = id,
                action = ShowFilterAction.ShowFilterGeneral,
                groupName = name.orEmpty(),
                title = formatRange(this),
            )
        }
        is Filter.RatingFilter -> buildDiscountItem(this, true)
        else -> null
    }

    /**
     * Placeholder chip with the same id, action and group name choice as toItem, but without a
     * value title.
     */
    private fun Filter.toPlaceholderItem(): FilterChip = when (this) {
        is Filter.IdentityFilter -> FilterItemModel(
            id = id,
            action = if (searchable) {
                ShowFilterAction.ShowFilterDetailsSearch
            } else {
                ShowFilterAction.ShowFilterDetails
            },
            groupName = name.orEmpty(),
        )
        is Filter.ColorFilter -> FilterItemModel(
            id = id,
            action = ShowFilterAction.ShowFilterColor,
            groupName = name.orEmpty(),
        )
        is Filter.RangeFilter -> if (id == "12194") {
            buildPriceItem(this, false)
        } else {
            FilterItemModel(
                id = id,
                action = ShowFilterAction.ShowFilterGeneral,
                groupName = name.orEmpty(),
            )
        }
        is Filter.RatingFilter -> buildDiscountItem(this, false)
    }

    /**
     * withAction true gives the applied model titled by formatDiscountRange, and false gives the
     * untitled placeholder; both use the discount resource title, resolved through the Context,
     * and the rating action.
     */
    private fun buildDiscountItem(
        item: Filter.RatingFilter, withAction: Boolean
    ): FilterChip {
        return if (withAction) {
            FilterActiveItemModel(
                id = item.id,
                action = ShowFilterAction.ShowFilterRating,
                groupName = FormattedText.Builder(StringRes.discountFilterTitle).format(context).toString(),
                title = formatDiscountRange(item)
            )
        } else {
            FilterItemModel(
                id = item.id,
                action = ShowFilterAction.ShowFilterRating,
                groupName = FormattedText.Builder(StringRes.discountFilterTitle).format(context).toString()
            )
        }
    }

    /**
     * Same split as buildDiscountItem, with the price title, formatRange and the range action.
     */
    private fun buildPriceItem(
        item: Filter.RangeFilter, withAction: Boolean
    ): FilterChip {
        return if (withAction) {
            FilterActiveItemModel(
                id = item.id,
                action = ShowFilterAction.ShowFilterRange,
                groupName = FormattedText.Builder(StringRes.priceFilterTitle).format(context).toString(),
                title = formatRange(item)
            )
        } else {
            FilterItemModel(
                id = item.id,
                action = ShowFilterAction.ShowFilterRange,
                groupName = FormattedText.Builder(StringRes.priceFilterTitle).format(context).toString()
            )
        }
    }

    override fun map(
        productList: ProductList
    ): PersistentList<FilterChip> {
        // A missing applied context or filter list counts as no filter applied.
        val active = productList.appliedContext?.filters.orEmpty()
        val all = productList.filters
        return buildList<FilterChip> {
            // show at most four filters; when all four are shown, add the button for more filters
            val items = all
                .take(4)
                .mapNotNull { item ->
                    val activeItem = active.find { it.id == item.id }
                    when {
                        // An applied filter with the same id replaces the listed one so its value
                        // shows; if ids repeat, find takes the first.
                        activeItem != null -> activeItem.toItem()
                        else -> item.toPlaceholderItem()
                    }
                }
            addAll(items)
            // size counts the chips just added, so the more-filters button appears only when four
            // were built: six filters give four chips plus the button, while three filters give
            // three chips alone.
            if (size > 3) {
                add(
                    FilterButtonModel(
                        id = "",
                        action = ShowFilterAction.ShowFilterGeneral,
                        groupName = FormattedText.Builder(StringRes.moreFiltersTitle).format(context).toString()
                    )
                )
            }
        }.toPersistentList()
    }

    companion object
}
