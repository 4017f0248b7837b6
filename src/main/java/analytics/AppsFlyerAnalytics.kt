/*
 * Maps conversion events to AppsFlyer event names and logs each one both to the teller logger and
 * to the AppsFlyer SDK, and also switches device tracking. setAnalyticsEnabled does the one-time
 * SDK setup and picks the starting run state. The initialized flag it sets makes every later call
 * to it return early. After that, setAdsEnabled switches tracking through enableTracking or flush.
 * fetchState only runs the GDPR provider and does not touch the SDK.
 */
package analytics

import android.app.Application
import android.content.Context
import app.coroutines.SuspendProvider
import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import logging.Logger
import app.logging.teller.TellerLogger

/**
 * Sends conversion events to AppsFlyer and switches its device tracking on or off.
 */
public class AppsFlyerAnalytics(
    private val application: Application,
    private val context: Context,
    private val debugEnabled: Boolean,
    private val gdprClient: SuspendProvider,
    private val tellerLogger: TellerLogger,
) : EventTrackerApi {

    /**
     * Receives the SDK's attribution and conversion callbacks and only logs their payloads at
     * warning level.
     */
    private class AppsFlyerListener : AppsFlyerConversionListener {
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
            Logger.instance.warn("OnAppOpen: $attributionData")
        }

        override fun onAttributionFailure(error: String?) {
            Logger.instance.warn("onAttributionFailure: $error")
        }

        override fun onConversionDataFail(error: String?) {
            Logger.instance.warn("onConversionDataFail: $error")
        }

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
            Logger.instance.warn("onConversionDataSuccess: $conversionData")
        }
    }

    /** Whether AppsFlyer has already been initialized. */
    private var initialized: Boolean = false

    override suspend fun fetchState() {
        gdprClient.execute()
    }

    /**
     * Initializes AppsFlyer once and starts or stops it depending on third-party tracking consent.
     */
    override fun setAnalyticsEnabled(thirdPartyTrackingEnabled: Boolean) {
        // only initialize once
        if (hasConsent()) return

        val instance = AppsFlyerLib.getInstance()

        if (debugEnabled) {
            instance.setLogLevel(AFLogger.LogLevel.VERBOSE)
            instance.setDebugLog(true)
        }

        Logger.instance.info("Initializing AppsFlyer with thirdPartyTrackingEnabled: $thirdPartyTrackingEnabled")
        instance.init(
            "YOUR_APPSFLYER_DEV_KEY",
            AppsFlyerListener(),
            context
        )

        // Without consent, the SDK is stopped only if it is not stopped already. A later change of
        // consent never reaches this code, because once initialized is true the method returns at
        // its first check.
        if (thirdPartyTrackingEnabled) {
            instance.start(application)
        } else if (!instance.isStopped) {
            instance.stop(true, context)
        }
        initialized = true
    }

    /**
     * True resumes tracking and logs an unnamed event. False stops tracking through flush.
     */
    override fun setAdsEnabled(enabled: Boolean) {
        if (enabled) {
            enableTracking()
        } else {
            flush()
        }
    }

    override fun flush() {
        Logger.instance.info("Disabling device tracking")
        AppsFlyerLib.getInstance().stop(true, context)
    }

    /**
     * Logs the AppsFlyer event that matches the given conversion event.
     */
    override fun track(event: ConversionEvent) {
        // The when has no else branch, so adding a ConversionEvent value breaks compilation until
        // the value is mapped here.
        val key: String = when (event) {
            ConversionEvent.ADD_TO_WISH_LIST -> "af_add_to_wishlist"
            ConversionEvent.FIRST_PURCHASE -> "first_purchase"
            ConversionEvent.PURCHASE -> "af_purchase"
            ConversionEvent.LOGIN -> "af_login"
            ConversionEvent.ADD_TO_BASKET -> "af_add_to_cart"
            ConversionEvent.COMPLETE_REGISTRATION -> "af_complete_registration"
        }
        trackEvent(key)
    }

    override fun hasConsent(): Boolean = initialized

    /**
     * Resumes AppsFlyer tracking and logs an event without a name.
     */
    public fun enableTracking() {
        Logger.instance.info("Enabling device tracking")
        // Passing false to stop resumes SDK tracking that an earlier stop(true) call halted.
        AppsFlyerLib.getInstance().stop(false, context)
        trackEvent(null)
    }

    private fun trackEvent(
        key: String?,
        values: Map<String, Any?>? = null
    ) {
        // The teller record is written before the SDK call. No caller in this class passes values,
        // so it stays null.
        tellerLogger.log(AppsFlyerEvent(name = key))
        AppsFlyerLib.getInstance().logEvent(context, key, values)
    }
}
