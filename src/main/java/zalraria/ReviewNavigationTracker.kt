/*
 * Sends review-flow analytics events through the shared tracker. Click and data events are Adobe
 * actions named navigationClick whose map holds a "page:action" string under that same key. Data
 * events add one extra field, such as star count, recommendation or character count. Errors and
 * screen views differ: they are sent as a reviewError action and as a ScreenView.
 */
package zalraria

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import review.steps.RecommendationStatus

class ReviewNavigationTracker(
    private val analyticsTracker: AnalyticsTracker,
) {
    companion object {
        /**
         * Serves both as the Adobe action name and as the map key holding the "page:action"
         * string.
         */
        private const val NAVIGATION_CLICK_PREFIX_KEY = "navigationClick"
    }

    fun trackAddPage(pageName: String) {
        trackNavigationClick(pageName, "add")
    }

    /**
     * toInt truncates, so a 4.7 rating is sent as "4", alongside a "page:next" click.
     */
    fun trackStarRating(pageName: String, rating: Float) {
        val map = mapOf(
            NAVIGATION_CLICK_PREFIX_KEY to "$pageName:next",
            "nrReviewStars" to rating.toInt().toString(),
        )
        trackNavigationData(map)
    }

    fun trackNextStep(pageName: String) {
        trackNavigationClick(pageName, "next")
    }

    fun trackAddClick(pageName: String) {
        trackNavigationClick(pageName, "add")
    }

    fun trackContinueShopping(pageName: String) {
        trackNavigationClick(pageName, "continueShopping")
    }

    fun trackClose(pageName: String) {
        trackNavigationClick(pageName, "close")
    }

    fun trackNextAction(pageName: String) {
        trackNavigationClick(pageName, "next")
    }

    fun trackSkip(pageName: String) {
        trackNavigationClick(pageName, "skip")
    }

    fun trackRecommendation(pageName: String, recommendationStatus: RecommendationStatus) {
        // Any status other than USER_RECOMMENDS is reported as "no", not just an explicit
        // rejection.
        val trackEvent = if (recommendationStatus == RecommendationStatus.USER_RECOMMENDS) "yes" else "no"
        val map = mapOf(
            NAVIGATION_CLICK_PREFIX_KEY to "$pageName:next",
            "reviewRecommendProduct" to trackEvent,
        )
        trackNavigationData(map)
    }

    /**
     * Only the length is sent, never the text: a 12-character title gives "title:12" under the
     * same key the description uses.
     */
    fun trackTitleEntered(pageName: String, title: String) {
        val map = mapOf(
            NAVIGATION_CLICK_PREFIX_KEY to "$pageName:next",
            "reviewNrCharacters" to "title:${title.length}",
        )
        trackNavigationData(map)
    }

    fun trackDescriptionEntered(pageName: String, description: String) {
        val map = mapOf(
            NAVIGATION_CLICK_PREFIX_KEY to "$pageName:next",
            "reviewNrCharacters" to "review:${description.length}",
        )
        trackNavigationData(map)
    }

    fun trackSubmitReview(pageName: String) {
        trackNavigationClick(pageName, "submitReview")
    }

    fun trackTermsClick(pageName: String) {
        trackNavigationClick(pageName, "termsAndConditions")
    }

    /**
     * Passes the payload's context data on unchanged, under its own action name rather than
     * navigationClick.
     */
    fun trackReviewError(analyticsPayload: AdobeAnalyticsPayload) {
        val trackEvent = AdobeAnalyticsAction("reviewError", analyticsPayload.contextDataMap)
        analyticsTracker.track(AnalyticsAction(trackEvent))
    }

    fun trackAnalyticsState(analyticsState: AdobeAnalyticsState) {
        analyticsTracker.trackScreen(ScreenView(analyticsState))
    }

    /**
     * For label "pros", 5 suggested and 2 added, the value is "pros:suggested:5|added:2", so the
     * total is written before the added count.
     */
    fun trackSuggestionsUsed(pageName: String, pageLabel: String, addedSuggestions: Int, totalSuggestions: Int) {
        val map = mapOf(
            NAVIGATION_CLICK_PREFIX_KEY to "$pageName:next",
            "reviewPredefinedSuggestionsUsed" to "$pageLabel:suggested:$totalSuggestions|added:$addedSuggestions",
        )
        trackNavigationData(map)
    }

    fun trackReviewTips(pageName: String) {
        trackNavigationClick(pageName, "reviewTips")
    }

    /**
     * Builds a one-entry map: page "summary" with action "close" sends {navigationClick:
     * "summary:close"}.
     */
    private fun trackNavigationClick(pageName: String, action: String) {
        val map = mapOf(NAVIGATION_CLICK_PREFIX_KEY to "$pageName:$action")
        val adobeAction = AdobeAnalyticsAction(NAVIGATION_CLICK_PREFIX_KEY, map)
        analyticsTracker.track(AnalyticsAction(adobeAction))
    }

    /**
     * The caller supplies the whole map, so it must include the navigationClick entry itself.
     */
    private fun trackNavigationData(map: Map<String, String>) {
        val adobeAction = AdobeAnalyticsAction(NAVIGATION_CLICK_PREFIX_KEY, map)
        analyticsTracker.track(AnalyticsAction(adobeAction))
    }
}
