package app.analytics

import android.content.Intent
import android.os.BadParcelableException
import app.analytics.adobe.AdobeAnalyticsAction
import logging.Logger
import referrer2.Referrer
import referrer2.ReferrerResolver
import referrer2.copyWithReferrer

class DeepLinkTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val referrerFactory: ReferrerResolver
) {

    /**
     * Track a deep link intent.
     */
    fun track(intent: Intent?) {
        intent ?: return

        val dataString = intent.dataString

        // With no usable extra and a null or blank data string, nothing is tracked.
        if (isEntryTypePresent(intent)) {
            trackEntry(requireNotNull(intent.getStringExtra(ENTRY_TYPE)))
        } else if (!dataString.isNullOrBlank()) {
            if (dataString.startsWith("shopapp://")) {
                trackEntry(ENTRY_TYPE_APP_SCHEME)
            } else {
                trackDeepLink(dataString, intent)
            }
        }
    }

    /**
     * Returns false instead of throwing when the extras cannot be unparcelled, so a malformed
     * intent falls back to its data string.
     */
    private fun isEntryTypePresent(intent: Intent): Boolean {
        return try {
            intent.hasExtra(ENTRY_TYPE) && !intent.getStringExtra(ENTRY_TYPE).isNullOrBlank()
        } catch (e: BadParcelableException) {
            // the extras can't be unparcelled
            Logger.logException(e, "Unable to retrieve entry type information from intent")
            false
        }
    }

    private fun trackEntry(entryType: String, referrer: Referrer? = null) {
        // For a deep link this starts as {entryType=deeplink, environment=androidapp} and
        // copyWithReferrer merges in the resolved referrer; entry types from an extra or the app
        // scheme pass no referrer.
        val trackData = mapOf(
            ENTRY_TYPE_PARAM to entryType,
            ENVIRONMENT to ENVIRONMENT_ANDROID
        ).copyWithReferrer(referrer)

        val action = AnalyticsAction(adobe = AdobeAnalyticsAction(APP_LAUNCH, trackData))

        analyticsTracker.dispatch(action)
    }

    private fun trackDeepLink(dataString: String, intent: Intent) {
        val referrer = referrerFactory.resolveUrl(dataString, intent)

        trackEntry(ENTRY_TYPE_DEEPLINK, referrer)
    }

    companion object {
        const val ENTRY_TYPE = "ENTRY_TYPE"
        const val APP_LAUNCH = "appLaunch"

        // `entryType` parameter and its values
        const val ENTRY_TYPE_PARAM = "entryType"
        const val ENTRY_TYPE_DEEPLINK = "deeplink"
        const val ENTRY_TYPE_APP_SCHEME = "exampleshop_scheme"

        // `environment` parameter and its value
        const val ENVIRONMENT = "environment"
        const val ENVIRONMENT_ANDROID = "androidapp"
    }
}
