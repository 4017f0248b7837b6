/*
 * Fans analytics out to Adobe, Firebase, AppsFlyer and Airship: dispatch sends each non-null part
 * of an AnalyticsAction to its tracker, and trackScreenView does the same for a ScreenView, with
 * Airship gated by a feature flag. resetAppsFlyer clears AppsFlyer and Firebase state in a fixed
 * order, then reloads the installation id.
 */
package app.analytics

import app.analytics.adobe.AdobeAnalyticsQueue
import app.analytics.airship.AirshipTracker
import app.coroutines2.SuspendingLoader
import logging.Logger
import analytics.EventTrackerApi
import analytics.events.Analytics2
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

class AnalyticsTrackerImpl(
    private val adobeAnalyticsTracker: AdobeAnalyticsQueue,
    private val firebaseAnalytics: Analytics2,
    private val afTracker: EventTrackerApi,
    private val airshipTracker: AirshipTracker,
    private val installationIdProvider: SuspendingLoader,
    private val featureFlags: FeatureFlags
) : AnalyticsTracker {

    /**
     * Read once, on the first screen view, so flag changes after that are not seen by this
     * instance.
     */
    private val airshipEnabled by lazy {
        featureFlags.isEnabled(Feature.AIRSHIP_PAGE_VIEW_TRACKING)
    }

    private fun isAirshipEnabled() = airshipEnabled

    override suspend fun resetAppsFlyer() {
        afTracker.flush()

        // runCatching also traps CancellationException, so the check below is what rethrows
        // cancellation; any other fetchState failure is only logged and the reset carries on.
        runCatching {
            afTracker.fetchState()
        }.also {
            // Ensure if the coroutine scope is cancelled, it is acknowledged.
            currentCoroutineContext().ensureActive()
            it.exceptionOrNull()?.let { throwable ->
                Logger.logException(throwable, "Failed to reset AppsFlyer")
            }
        }
        // Reached only when flush succeeded and no cancellation was rethrown above.
        firebaseAnalytics.reset()
        installationIdProvider.load()
    }

    override fun dispatch(action: AnalyticsAction) {
        action.adobe?.let(adobeAnalyticsTracker::trackAction)
        action.firebase?.let(firebaseAnalytics::track)
        action.appsFlyer?.let(afTracker::track)
    }

    override fun trackScreenView(screenView: ScreenView) {
        screenView.adobe?.let(adobeAnalyticsTracker::trackState)
        if (isAirshipEnabled()) {
            screenView.airship?.let(airshipTracker::trackScreenView)
        }
        screenView.firebase?.let { firebaseScreenView ->
            firebaseAnalytics.logScreenView(firebaseScreenView.name, firebaseScreenView.values)
        }
    }
}
