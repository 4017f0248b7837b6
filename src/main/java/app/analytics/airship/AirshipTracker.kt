package app.analytics.airship

/**
 * Sends screen views to Airship.
 */
interface AirshipTracker {
    fun trackScreenView(screenView: AirshipScreenView)
}
