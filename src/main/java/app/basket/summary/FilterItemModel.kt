package app.basket.summary

/**
 * Chip for a filter group that is offered but not applied: only the group's name, no title.
 */
data class FilterItemModel(
	val id: String,
	override val action: ShowFilterAction,
	val groupName: String,
) : FilterChip(filterId = id, action = action)
