/*
 * Sends an orientation analytics event whenever the activity starts in a different orientation
 * from the last one recorded. The recorded orientation survives activity recreation only if the
 * host passes its instance-state bundle to saveState and restoreState. restoreState must be called
 * before onStart so that the comparison uses the saved value. Each event name combines the
 * previous orientation (if known), the new orientation and a coarse screen size.
 */
package orientation

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.content.res.Configuration.ORIENTATION_UNDEFINED
import android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
import android.content.res.Configuration.SCREENLAYOUT_SIZE_NORMAL
import android.content.res.Configuration.SCREENLAYOUT_SIZE_SMALL
import android.content.res.Configuration.SCREENLAYOUT_SIZE_XLARGE
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker

class OrientationTracker(
    private val activity: Activity,
    private val analyticsTracker: AnalyticsTracker
) : DefaultLifecycleObserver {

    /**
     * Undefined means no orientation has been seen yet, which selects the event name without a
     * previous orientation.
     */
    private var lastOrientation: Int = ORIENTATION_UNDEFINED

    fun restoreState(savedState: Bundle?) {
        // A null bundle or a missing key resets the value to undefined.
        lastOrientation = savedState?.getInt(STATE_LAST_ORIENTATION, ORIENTATION_UNDEFINED)
            ?: ORIENTATION_UNDEFINED
    }

    fun saveState(outState: Bundle) {
        outState.putInt(STATE_LAST_ORIENTATION, lastOrientation)
    }

    override fun onStart(owner: LifecycleOwner) {
        val configuration = activity.resources.configuration
        val orientation = configuration.orientation
        if (orientation != lastOrientation) {
            // This runs before the field is updated, because the event reads lastOrientation as
            // the previous value.
            trackOrientationChange(configuration)
            lastOrientation = orientation
        }
    }

    private fun trackOrientationChange(configuration: Configuration) {
        val orientation = orientationName(configuration.orientation)
        val previous = orientationName(lastOrientation)
        val screenSize = screenSizeName(configuration.screenLayout)
        val eventName = when {
            // Portrait followed by landscape on an xlarge screen gives
            // "orientation_portrait_to_landscape_tablet". With nothing recorded before, the name
            // is "orientation_landscape_tablet".
            lastOrientation != ORIENTATION_UNDEFINED -> "orientation_${previous}_to_${orientation}_${screenSize}"
            else -> "orientation_${orientation}_${screenSize}"
        }
        analyticsTracker.track(
            AnalyticsAction(
                firebase = DefaultFirebaseEvent(
                    EventName.OrientationEvent(eventName)
                )
            )
        )
    }

    companion object {
        private const val STATE_LAST_ORIENTATION = "last_orientation"

        private fun orientationName(orientation: Int): String = when (orientation) {
            ORIENTATION_PORTRAIT -> "portrait"
            ORIENTATION_LANDSCAPE -> "landscape"
            else -> "none"
        }

        /**
         * Only the size bits are compared. Small, normal and large all count as "mobile", and any
         * value other than these and xlarge counts as "none".
         */
        private fun screenSizeName(screenLayout: Int): String = when (screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) {
            SCREENLAYOUT_SIZE_XLARGE -> "tablet"
            SCREENLAYOUT_SIZE_SMALL,
            SCREENLAYOUT_SIZE_NORMAL,
            SCREENLAYOUT_SIZE_LARGE -> "mobile"
            else -> "none"
        }
    }
}
