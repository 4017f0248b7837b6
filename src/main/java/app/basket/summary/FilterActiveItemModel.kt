package app.basket.summary

/**
 * Chip for one filter group, listing its active filter names as one string.
 */
data class FilterActiveItemModel(
	override val id: String,
	override val event: ShowFilterAction,
	val filterGroupName: String,
	val activeFilterNames: String,
) : FilterChip(id = id, event = event)
