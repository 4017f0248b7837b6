/*
 * Turns domain Filter objects into FilterContent UI models, with map dispatching to one private
 * extension per filter kind. Basic and Color count their applied values to fill a selected-count
 * suffix that is shown only when the count is above zero. Rating and Range carry no suffix. A
 * Range filter whose bounds are equal yields null, so callers must handle a missing model.
 */
package app.events

import app.filter.ColorOption as Choice
import app.filter.FilterValue as ChoiceItem
import app.filter.Filter
import text.FormattedText
import resources.StringRes

class FilterMapper {

    /**
     * Only the Range branch can return null; the other three always build a model.
     */
    fun map(filter: Filter): FilterUiModel.FilterContent? {
        return when (filter) {
            is Filter.RangeFilter -> filter.toRange()
            is Filter.IdentityFilter -> filter.toBasic()
            is Filter.ColorFilter -> filter.toColor()
            is Filter.RatingFilter -> filter.toRating()
        }
    }

    /**
     * The title comes from a fixed string resource rather than the filter's name.
     */
    private fun Filter.RatingFilter.toRating(): FilterUiModel.FilterContent.Rating {
        return FilterUiModel.FilterContent.Rating(
            id = id,
            title = FormattedText.Res(StringRes.filterRatingTitle),
            titleSuffix = FormattedText.Empty,
            showTitleSuffix = false,
            selectedValue = rating,
        )
    }

    private fun Filter.IdentityFilter.toBasic(): FilterUiModel.FilterContent.Basic {
        // Example: three values with two applied give selectedCount 2, so the suffix is formatted
        // with 2 and shown; with none applied it stays hidden.
        val selectedCount = values.count { it.applied }
        return FilterUiModel.FilterContent.Basic(
            id = id,
            title = FormattedText.Plain(name),
            titleSuffix = FormattedText.Formatted(StringRes.filterSelectedCount, selectedCount),
            showTitleSuffix = selectedCount > 0,
            showSearchBar = searchable,
            hint = name,
            items = values.map { it.toItem() },
        )
    }

    /**
     * The raw value becomes the subtitle, which is flagged visible only when that value is
     * non-null.
     */
    private fun ChoiceItem.toItem(): FilterItemViewData {
        return FilterItemViewData(
            id = id,
            title = name,
            subtitle = value,
            showSubtitle = value != null,
            isSelected = applied,
        )
    }

    private fun Filter.ColorFilter.toColor(): FilterUiModel.FilterContent.Color {
        val selectedCount = values.count { it.applied }
        return FilterUiModel.FilterContent.Color(
            id = id,
            title = FormattedText.Plain(name),
            titleSuffix = FormattedText.Formatted(StringRes.filterSelectedCount, selectedCount),
            showTitleSuffix = selectedCount > 0,
            items = values.map { it.toChoice() },
        )
    }

    /**
     * SingleColor keeps its value as the Hex color; MultiColor maps to Multi, which carries no
     * color.
     */
    private fun Choice.toChoice(): FilterChoice {
        return when (this) {
            is Choice.SingleColor -> FilterChoice.Hex(
                id = id,
                title = name,
                isSelected = applied,
                color = value,
            )
            is Choice.MultiColor -> FilterChoice.Multi(
                id = id,
                title = name,
                isSelected = applied,
            )
        }
    }

    private fun Filter.RangeFilter.toRange(): FilterUiModel.FilterContent.Range? {
        // Equal bounds leave nothing to choose, so no range model is built.
        return if (lowerBound == upperBound) {
            null
        } else {
            // The bounds become the outer limits, while the filter's current minValue and maxValue
            // become the selected positions.
            FilterUiModel.FilterContent.Range(
                id = id,
                title = FormattedText.Plain(name),
                titleSuffix = FormattedText.Empty,
                showTitleSuffix = false,
                minValue = lowerBound,
                maxValue = upperBound,
                selectedMinValue = minValue,
                selectedMaxValue = maxValue,
            )
        }
    }
}
