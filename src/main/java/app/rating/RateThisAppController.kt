/*
 * Decides when to ask for an app rating. On app start it counts launches in a preference store and
 * reads the opt-out flag. On each activity resume it asks the prompter for a review once the
 * checks pass. The prompter reports back through onActivityStopped, which clears the stored count.
 */
package app.rating

import android.app.Activity
import logging.Logger
import preferences.PreferenceStore

internal class RateThisAppController(
    private val ratingPrefs: PreferenceStore,
    private val debugLogging: Boolean,
    private val ratingView: RatingPrompter,
) : RatingTracker, RatingCallbacks {

    private var promptShown: Boolean = false
    private var launchCount: Int = 0
    private var started = false
    private var optedOut: Boolean = false

    override fun onAppLaunch() {
        // Repeat calls on the same instance are ignored, so each launch is counted once.
        if (started) return

        started = true
        incrementLaunchTimes()
        // Opt-out is read only here, so later changes in the store are not seen by this instance.
        optedOut = ratingPrefs[PREF_OPT_OUT, false]
        logStatus()
    }

    override fun clearPreferences() {
        ratingPrefs.clear()
    }

    override fun onActivityResumed(activity: Activity) {
        if (shouldPromptRating()) {
            ratingView.requestReview(activity, this)
        }
    }

    override fun onActivityStopped() {
        resetLaunchTimes()
    }

    private fun incrementLaunchTimes() {
        // The stored count defaults to 0. A stored 4 becomes 5, which is written back and kept in
        // launchCount.
        val launchTimes = ratingPrefs[PREF_LAUNCH_TIMES, 0].plus(1).also {
            ratingPrefs[PREF_LAUNCH_TIMES] = it
        }
        Logger.log("Launch times; %d", launchTimes)
        launchCount = launchTimes
    }

    private fun logStatus() {
        if (debugLogging) {
            Logger.log("*** RateThisApp Status ***")
            Logger.log("Launch Times: %d", ratingPrefs[PREF_LAUNCH_TIMES, 0])
            Logger.log("Opt out: %b", ratingPrefs[PREF_OPT_OUT, false])
        }
    }

    private fun resetLaunchTimes() {
        // Removes only the stored count. launchCount in memory keeps its value, and the next
        // launch counts from 1.
        ratingPrefs.remove(PREF_LAUNCH_TIMES)
    }

    // The rating prompt should only be shown after a certain number of launches
    // and only be shown once. This checks if it is appropriate to ask the user
    // for a app rating.
    private fun shouldPromptRating(): Boolean {
        if (optedOut) return false
        if (promptShown) return false

        return launchCount >= TARGET_LAUNCH_TIMES
            .also { promptShown = true }
    }

    companion object {
        private const val TARGET_LAUNCH_TIMES = 69
        private const val PREF_LAUNCH_TIMES = "rta_launch_times"
        private const val PREF_OPT_OUT = "rta_opt_out"
    }
}
