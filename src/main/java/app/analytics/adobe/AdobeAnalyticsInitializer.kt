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
        MobileCore.k(application)
        MobileCore.l(LoggingMode.DEBUG)
        MobileCore.m(MobilePrivacyStatus.OPT_IN)
        MobileCore.d(appId)

        // The visitor ID is stored only inside this block, so AdobeAnalytics.visitorId reads null
        // until the block runs.
        MobileCore.j(
            listOf(
                Analytics.a, Signal.a, Lifecycle.a, UserProfile.a, Identity.a
            )
        ) {

            Analytics.b(visitorId)

            AdobeAnalytics.setVisitorId(visitorId)

            Logger.instance.log("Adobe Analytics successfully initialized")

        }
    }
}
