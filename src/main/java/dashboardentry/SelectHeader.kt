package dashboardentry

import actions.AppAction

/**
 * The Select header of the account tab: its title and tiles.
 */
data class SelectHeader(
    val title: String?,
    val dashboardItems: List<AppAction>,
)
