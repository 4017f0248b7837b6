package app.basket.summary

/**
 * Chip for the filter button itself; id (as the filter id) and action pass through to FilterChip.
 */
data class FilterButtonModel(
	val id: String,
	override val action: ShowFilterAction,
	val groupName: String,
) : FilterChip(filterId = id, action = action)
