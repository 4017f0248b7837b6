package app.search

/**
 * The brand a listing is narrowed to: its name (the list's title when the category has none) and
 * the id of the brand's filter value, which the list adds to its request's filters.
 */
data class AppliedBrand(
    val name: String?,
    val filterValueId: String?,
)
