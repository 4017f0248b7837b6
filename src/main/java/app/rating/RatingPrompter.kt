package app.rating

import android.app.Activity

/**
 * Shows the store's review flow over the given activity.
 */
interface RatingPrompter {
    fun requestReview(activity: Activity, callbacks: RatingCallbacks)
}
