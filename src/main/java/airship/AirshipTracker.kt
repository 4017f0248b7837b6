package airship

import app.analytics.airship.AirshipScreenView
import app.logging.teller.TellerLogger
import com.urbanairship.UAirship

/**
 * Tells Airship which screen is shown, so its messages can target screens, and logs it to teller.
 */
class AirshipTracker(private val tellerLogger: TellerLogger) : app.analytics.airship.AirshipTracker {
    override fun trackScreenView(screenView: AirshipScreenView) {
        tellerLogger.log(screenView)
        UAirship.shared().analytics.trackScreen(screenView.name)
    }
}
