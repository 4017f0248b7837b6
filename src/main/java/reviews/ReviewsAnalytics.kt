/*
 * Turns review-screen events into calls on the injected AnalyticsTracker. A screen view comes from
 * the page's tracking data, clicks and views send fixed Adobe context data, and sort changes send
 * a named event. The methods keep no state and can be called in any order. Methods whose tracking
 * data is missing return without tracking anything.
 */
package reviews

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import feedback.FeedbackType
import analytics.mapper.toMeasurement
import analytics.mapper.toNamedEvent
import app.review.model.ReviewSortOption
import app.review.model.ReviewsPage

class ReviewsAnalytics(private val analyticsTracker: AnalyticsTracker) {

    fun trackReviewsPageView(reviewsPage: ReviewsPage) {
        // The elvis return skips the screen view entirely when the page has no omnitureTracking.
        analyticsTracker.trackScreen(ScreenView(adobe = reviewsPage.omnitureTracking ?: return))
    }

    fun trackVerifiedReviewsView() {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    contextData = mapOf("eventVerifiedReviewInView" to "1")
                )
            )
        )
    }

    fun trackInheritedReviewsClick() {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    contextData = mapOf("navigationClick" to "pdp:reviews:inherited-review")
                )
            )
        )
    }

    fun trackReviewsLinkClick() {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    contextData = mapOf("navigationClick" to "review:link:reviews")
                )
            )
        )
    }

    fun trackFeedbackClick(feedbackType: FeedbackType) {
        // The when has no else branch, so it must cover every FeedbackType, and each type maps to
        // one Adobe key sent with the value "1"; for example, NEGATIVE sends
        // eventReviewThumbsDown=1.
        val eventName = when (feedbackType) {
            FeedbackType.POSITIVE -> "eventReviewThumbsUp"
            FeedbackType.NEGATIVE -> "eventReviewThumbsDown"
            FeedbackType.INAPPROPRIATE -> "eventReviewInappropriate"
        }
        analyticsTracker.track(
            AnalyticsAction(adobe = AdobeAnalyticsAction(contextData = mapOf(eventName to "1")))
        )
    }

    fun trackSortOptionSelected(sortOption: ReviewSortOption) {
        // There are two early exits: a missing omnitureTracking, or a null result from
        // toNamedEvent, ends the call without tracking.
        val action = (sortOption.omnitureTracking ?: return).toMeasurement().toNamedEvent("reviews click")
            ?: return
        analyticsTracker.track(action)
    }
}
