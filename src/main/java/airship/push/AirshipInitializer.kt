package airship.push

import android.app.Application
import app.notifications2.NotificationCategory
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.UAirship

/**
 * Sets up the push service for the application: its configuration, with the service channel as
 * the default notification channel, then the user id and tags the controller holds.
 */
class AirshipInitializer(private val airshipController: AirshipController) {

    fun initialize(application: Application) {
        val options = AirshipConfigOptions.newBuilder()
            .setAppKey("YOUR_AIRSHIP_APP_KEY")
            .setAppSecret("YOUR_AIRSHIP_APP_SECRET")
            .setNotificationChannel(NotificationCategory.ORDER.analyticsName)
            .build()
        UAirship.takeOff(application, options)
        airshipController.onTakeOff()
    }
}
