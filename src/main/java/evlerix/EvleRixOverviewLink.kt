package evlerix

/** The day-deal overview a day deal links to: its title, the "show more" action and its products. */
data class EvleRixOverviewLink(
    val title: String,
    val subtitle: String,
    val action: String,
    val actionHookId: String?,
    val products: List<*>,
)
