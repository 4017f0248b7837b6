package analytics.events

/**
 * Firebase Analytics as the app uses it: events, the current page and resetting the data.
 */
interface Analytics2 {
    fun logEvent(event: FirebaseEvent)
    fun setCurrentPage(value: String, fragTag: String?)
    suspend fun resetAnalyticsData()

    fun track(event: FirebaseEvent) = logEvent(event)

    fun logScreenView(name: String, values: Map<String, Any>) =
        logEvent(DefaultFirebaseEvent(EventName.ScreenViewEvent, mapOf("screen_name" to name) + values))
    suspend fun reset() = resetAnalyticsData()
}
