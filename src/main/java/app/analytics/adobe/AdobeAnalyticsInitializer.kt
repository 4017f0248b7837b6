/*
 * Starts the Adobe SDK. It binds the application, sets debug logging and opt-in privacy,
 * configures the SDK with the app id, and then registers five extensions. The visitor id is
 * applied only inside the registration callback, so AdobeAnalytics.visitorId stays null until
 * registration completes.
 */
package app.analytics.adobe

import android.app.Application
import com.adobe.marketing.mobile.Analytics
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobilePrivacyStatus
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.UserProfile
import logging.Logger

class AdobeAnalyticsInitializer {

    fun initialize(application: Application, appId: String, visitorId: String) {
        Logger.instance.log("Adobe Analytics initializing")
        MobileCore.setApplication(application)
        MobileCore.setLogLevel(LoggingMode.DEBUG)
        MobileCore.setPrivacyStatus(MobilePrivacyStatus.OPT_IN)
        MobileCore.configureWithAppID(appId)

        MobileCore.registerExtensions(
            listOf(
                Analytics.EXTENSION, Signal.EXTENSION, Lifecycle.EXTENSION, UserProfile.EXTENSION, Identity.EXTENSION
            )
        ) {

            // Both assignments run in the callback, so they happen only after the extensions have
            // been registered.
            Analytics.setVisitorIdentifier(visitorId)

            AdobeAnalytics.setVisitorId(visitorId)

            Logger.instance.log("Adobe Analytics successfully initialized")

        }
    }
}
