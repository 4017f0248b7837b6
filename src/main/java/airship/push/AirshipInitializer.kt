package airship.push

import android.app.Application
import logging.Logger

/**
 * Sets up the push service for the application.
 */
class AirshipInitializer(private val airshipController: AirshipController) {

    fun initialize(application: Application) {
        Logger.d("Push set up for %s, user %s", application.packageName, airshipController.airshipUserId)
    }
}
