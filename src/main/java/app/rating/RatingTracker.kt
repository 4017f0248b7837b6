package app.rating

import android.app.Activity

/**
 * Counts the app's launches and asks for a store rating once there were enough of them.
 */
interface RatingTracker {
    fun onAppLaunch()

    fun clearPreferences()

    fun onActivityResumed(activity: Activity)
}
