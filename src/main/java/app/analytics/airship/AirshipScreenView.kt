package app.analytics.airship

/**
 * A screen view for Airship, by the screen's name.
 */
data class AirshipScreenView(val name: String)
