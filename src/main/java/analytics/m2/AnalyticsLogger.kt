package analytics.m2

/**
 * Receives every M2 measurement event as it is sent, for the app's event log.
 */
interface AnalyticsLogger {
    fun onEvent(event: Any)
}
