package app.logging.teller

import logging.Logger

/**
 * The app's event log for analytics: every tracked action, state and measurement is written to it.
 */
class TellerLogger {

    fun log(event: Any) {
        Logger.d("Tracked: %s", event)
    }
}
