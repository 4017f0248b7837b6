/*
 * Reports that the review flow showed its terms and conditions to the analytics tracker; the
 * method only tracks and does no navigation itself.
 */
package app.review

import androidx.lifecycle.ViewModel
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import zalraria.ReviewNavigationTracker

class ReviewFlowViewModel(
    private val tracker: ReviewNavigationTracker,
) : ViewModel() {

    fun showTermsAndConditions() {
        // The same state name is used for both the state and its page parameters.
        tracker.trackAnalyticsState(
            AdobeAnalyticsState(
                state = "reviewflow:termsAndConditions",
                contextData = pageParams("reviewflow:termsAndConditions"),
            ),
        )
    }
}
