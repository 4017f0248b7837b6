/*
 * Closed set of filter entries: six singleton kinds plus `Details`, which carries an optional
 * filter id and a search flag.
 */
package app.events

sealed class FilterItem {
    data object Filters : FilterItem()

    data object SortingInfo : FilterItem()

    data object Categories : FilterItem()

    data object Color : FilterItem()

    data object Rating : FilterItem()

    data object Range : FilterItem()

    data class Details(
        val filterId: String?,
        val hasSearch: Boolean,
    ) : FilterItem()
}
