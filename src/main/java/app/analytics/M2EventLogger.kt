/*
 * Passes every M2 analytics event straight to a TellerLogger unchanged.
 */
package app.analytics

import analytics.m2.AnalyticsLogger
import app.logging.teller.TellerLogger

class M2EventLogger(
    private val logger: TellerLogger
) : AnalyticsLogger {
    override fun onEvent(event: Any) {
        logger.log(event)
    }
}
