package actions

/**
 * A tile the backend puts in the account tab's Select header: its title, the loyalty categories its
 * icons show and the action a tap runs.
 */
data class AppAction(
    val title: String?,
    val categories: List<LoyaltyCategory>?,
    val action: NavigationAction,
) {

    /**
     * A web address ([ActionType.URL]) or a native screen named by [key] ([ActionType.NATIVE]),
     * with the analytics context the tap reports.
     */
    data class NavigationAction(
        val type: ActionType,
        val key: String,
        val context: Map<String, String>,
    )

    enum class ActionType { URL, NATIVE }

    enum class LoyaltyCategory { DELIVERY, COIN, SELECT_DEALS_BOX, RETURN, GIFT }
}
