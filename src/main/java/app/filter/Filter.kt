/*
 * Models the four kinds of product-list filter. Each kind has an id, and its name may be null. The
 * kinds are chosen values, colours, a numeric range and a rating.
 */
package app.filter

/**
 * A filter of a product list as the search service offers it.
 */
sealed class Filter {
    abstract val id: String
    abstract val name: String?

    data class IdentityFilter(
        override val id: String,
        override val name: String?,
        val searchable: Boolean,
        val values: List<FilterValue>,
    ) : Filter()

    /**
     * Its values can mix single colours with the multi-colour option.
     */
    data class ColorFilter(
        override val id: String,
        override val name: String?,
        val values: List<ColorOption>,
    ) : Filter()

    /**
     * Carries a unit that may be null, together with two pairs of float bounds.
     */
    data class RangeFilter(
        override val id: String,
        override val name: String?,
        val unit: String?,
        val lowerBound: Float,
        val upperBound: Float,
        val minValue: Float,
        val maxValue: Float,
    ) : Filter()

    data class RatingFilter(
        override val id: String,
        override val name: String?,
        val unit: String?,
        val lowerBound: Float,
        val upperBound: Float,
        val rating: Float,
    ) : Filter()
}
