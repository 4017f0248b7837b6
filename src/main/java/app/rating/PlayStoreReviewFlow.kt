/*
 * Shows the Play in-app review flow: it requests review info, and on success it launches the flow
 * and then calls back into the given callbacks.
 */
package app.rating

import android.app.Activity
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

internal class PlayStoreReviewFlow : RatingPrompter {
    override fun requestReview(activity: Activity, callbacks: RatingCallbacks) {
        val manager: ReviewManager = ReviewManagerFactory.create(activity)
        val result = manager.requestReviewFlow()

        result.addOnSuccessListener {
            manager.launchReviewFlow(
                activity,
                it,
            ).apply {
                // This runs as soon as launchReviewFlow returns its task, not when the review flow
                // completes.
                callbacks.onActivityStopped()
            }
        }
    }
}
