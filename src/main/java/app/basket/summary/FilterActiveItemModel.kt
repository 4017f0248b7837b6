/*
 * Chip data for one active filter; id and action are forwarded to FilterChip.
 */
package app.basket.summary

data class FilterActiveItemModel(
	val id: String,
	override val action: ShowFilterAction,
	val groupName: String,
	val title: String,
) : FilterChip(filterId = id, action = action)
