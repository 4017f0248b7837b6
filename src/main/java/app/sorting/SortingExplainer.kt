package app.sorting

/**
 * The texts that explain the sort orders: a header, introductions and one item per order.
 */
sealed class SortingExplainer {
    enum class Kind { RELEVANCY, POPULARITY }

    data class MainHeader(val text: String) : SortingExplainer()

    data class Introduction(val text: String, val kind: Kind) : SortingExplainer()

    data class Item(
        val header: String,
        val body: String,
        val kind: Kind? = null,
        val isSponsored: Boolean = false,
    ) : SortingExplainer()
}
