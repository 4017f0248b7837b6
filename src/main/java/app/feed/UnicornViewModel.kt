/*
 * Turns feeding-interaction callbacks into analytics events and gates the error interaction behind
 * a feature flag. Each callback sends one action whose value names the step: pickedUp, fed or
 * dropped.
 */
package app.feed

import androidx.lifecycle.ViewModel
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker

class UnicornFeedViewModel(
    private val featureFlags: FeatureFlags,
    private val tracker: AnalyticsTracker,
) : ViewModel(), UnicornFeedListener {

    /**
     * All events share one event name and differ only in the feed_unicorn value.
     */
    private fun sendEvent(event: String) {
        tracker.track(
            AnalyticsAction(
                firebase = DefaultFirebaseEvent(
                    name = EventName.FeedUnicornEvent,
                    values = mapOf("feed_unicorn" to event),
                ),
            ),
        )
    }

    override fun onPickedUp() {
        sendEvent("pickedUp")
    }

    override fun onFed() {
        sendEvent("fed")
    }

    override fun onDropped() {
        sendEvent("dropped")
    }

    /**
     * The flag is checked on each read, so a change shows up on the next access and not only at
     * construction.
     */
    override val isErrorInteractionEnabled: Boolean
        get() = featureFlags.isEnabled(Feature.UNICORN_ERROR_INTERACTION)
}
