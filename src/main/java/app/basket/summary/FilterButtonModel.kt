package app.basket.summary

/**
 * Chip for the filter button itself; id and event pass through to FilterChip.
 */
data class FilterButtonModel(
	override val id: String,
	override val event: ShowFilterAction,
	val buttonText: String,
) : FilterChip(id = id, event = event)
