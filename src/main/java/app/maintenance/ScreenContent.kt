package app.maintenance

/**
 * Where the maintenance screen goes once the shop is out of maintenance.
 */
interface ScreenContent {
    fun exitMaintenance()
}
