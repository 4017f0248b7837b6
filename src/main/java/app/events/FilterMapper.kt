package app.events

import cl.Choice
import cl.ChoiceItem
import cl.Filter
import text.FormattedText
import resources.StringRes

class FilterMapper {

    /**
     * Returns null only for a range whose bounds are equal. The when has no else branch, so every
     * Filter kind must be handled here.
     */
    fun map(filter: Filter): FilterUiModel.FilterContent? {
        return when (filter) {
            is Filter.RangeFilter -> filter.toRange()
            is Filter.BasicFilter -> filter.toBasic()
            is Filter.ColorFilter -> filter.toColor()
            is Filter.RatingFilter -> filter.toRating()
        }
    }

    private fun Filter.RatingFilter.toRating(): FilterUiModel.FilterContent.Rating {
        return FilterUiModel.FilterContent.Rating(
            id = id,
            title = FormattedText.Res(StringRes.filterRatingTitle),
            titleSuffix = FormattedText.Empty,
            showTitleSuffix = false,
            selectedValue = selectedValue,
        )
    }

    private fun Filter.BasicFilter.toBasic(): FilterUiModel.FilterContent.Basic {
        // Drives the title suffix: with 3 of 5 items selected the suffix formats 3 and is shown;
        // at 0 it is hidden.
        val selectedCount = items.count { it.selected }
        return FilterUiModel.FilterContent.Basic(
            id = id,
            title = FormattedText.Plain(title),
            titleSuffix = FormattedText.Formatted(StringRes.filterSelectedCount, selectedCount),
            showTitleSuffix = selectedCount > 0,
            showSearchBar = showSearchBar,
            hint = title,
            items = items.map { it.toItem() },
        )
    }

    private fun ChoiceItem.toItem(): FilterItemViewData {
        return FilterItemViewData(
            id = id,
            title = title,
            subtitle = subtitle,
            showSubtitle = subtitle != null,
            isSelected = selected,
        )
    }

    private fun Filter.ColorFilter.toColor(): FilterUiModel.FilterContent.Color {
        // Same count-and-suffix rule as basic filters.
        val selectedCount = items.count { it.selected }
        return FilterUiModel.FilterContent.Color(
            id = id,
            title = FormattedText.Plain(title),
            titleSuffix = FormattedText.Formatted(StringRes.filterSelectedCount, selectedCount),
            showTitleSuffix = selectedCount > 0,
            items = items.map { it.toChoice() },
        )
    }

    /**
     * Keeps each choice's kind, id, title and selection; only Hex has a color to copy.
     */
    private fun Choice.toChoice(): FilterChoice {
        return when (this) {
            is Choice.HexChoice -> FilterChoice.Hex(
                id = id,
                title = title,
                isSelected = selected,
                color = color,
            )
            is Choice.MultiChoice -> FilterChoice.Multi(
                id = id,
                title = title,
                isSelected = selected,
            )
        }
    }

    /**
     * Bounds are compared with exact float equality, so any difference, however small, still
     * builds a range.
     */
    private fun Filter.RangeFilter.toRange(): FilterUiModel.FilterContent.Range? {
        // Equal bounds leave nothing to choose, so no range model is built.
        return if (minValue == maxValue) {
            null
        } else {
            FilterUiModel.FilterContent.Range(
                id = id,
                title = FormattedText.Plain(title),
                titleSuffix = FormattedText.Empty,
                showTitleSuffix = false,
                minValue = minValue,
                maxValue = maxValue,
                selectedMinValue = selectedMinValue,
                selectedMaxValue = selectedMaxValue,
            )
        }
    }
}
