package app.filter

/**
 * One value of an identity filter; applied when the current list is filtered on it.
 */
data class FilterValue(
    val id: String,
    val name: String,
    val value: String?,
    val applied: Boolean,
)
