/*
 * UI state for a filter screen: Sort and Category entries, plus FilterContent variants that
 * FilterMapper builds, one per filter kind. Each content variant has an id, a title and a title
 * suffix gated by showTitleSuffix. Rating and Range default that suffix to empty and hidden.
 */
package app.events

import text.FormattedText

sealed class FilterUiModel {
    /**
     * title is an Int here, unlike the FormattedText titles used elsewhere.
     */
    data class Sort(
        val title: Int,
        val items: List<FilterChoice>,
        val hasInfo: Boolean,
    ) : FilterUiModel()

    data class Category(
        val title: FormattedText,
        val category: String,
        val showSelected: Boolean,
    ) : FilterUiModel()

    sealed class FilterContent : FilterUiModel() {
        data class Rating(
            val id: String,
            val title: FormattedText,
            val titleSuffix: FormattedText = FormattedText.Empty,
            val showTitleSuffix: Boolean = false,
            val selectedValue: Float,
        ) : FilterContent()

        data class Basic(
            val id: String,
            val title: FormattedText,
            val titleSuffix: FormattedText,
            val showTitleSuffix: Boolean,
            val showSearchBar: Boolean,
            val hint: String?,
            val items: List<FilterItemViewData>,
        ) : FilterContent()

        /**
         * minValue and maxValue are the allowed limits; the selected pair holds the current
         * choice.
         */
        data class Range(
            val id: String,
            val title: FormattedText,
            val titleSuffix: FormattedText = FormattedText.Empty,
            val showTitleSuffix: Boolean = false,
            val minValue: Float,
            val maxValue: Float,
            val selectedMinValue: Float,
            val selectedMaxValue: Float,
        ) : FilterContent()

        data class Color(
            val id: String,
            val title: FormattedText,
            val titleSuffix: FormattedText,
            val showTitleSuffix: Boolean,
            val items: List<FilterChoice>,
        ) : FilterContent()
    }
}
