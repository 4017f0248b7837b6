/*
 * Sends analytics actions and screen states to the Adobe SDK, and logs each one first to the app
 * logger and the teller logger. The visitor id is kept in a companion field. The initializer sets
 * it once SDK registration finishes, so all instances read the same value.
 */
package app.analytics.adobe

import com.adobe.marketing.mobile.MobileCore
import app.logging.teller.TellerLogger
import logging.Logger

class AdobeAnalytics(private val tellerLogger: TellerLogger) {

    fun trackAction(action: AdobeAnalyticsAction) {
        Logger.instance.log("Adobe Analytics action: ${action.name} - ${action.contextData}")
        tellerLogger.log(action)
        MobileCore.trackAction(
            action.name,
            action.contextData
        )
    }

    fun trackState(state: AdobeAnalyticsState) {
        Logger.instance.log("Adobe Analytics state: ${state.state} - ${state.contextData}")
        tellerLogger.log(state)
        MobileCore.trackState(
            state.state,
            state.contextData
        )
    }

    /**
     * This is null until setVisitorId has run.
     */
    val visitorId: String?
        get() = _visitorId

    companion object {
        private var _visitorId: String? = null

        fun setVisitorId(visitorId: String) {
            _visitorId = visitorId
        }
    }
}
