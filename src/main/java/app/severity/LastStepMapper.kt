/*
 * Turns a LastResponse into the review flow's thank-you LastStep and tags it with the fixed
 * "reviewflow:thankYouPage" analytics page. Whether confetti shows comes from the
 * WRITE_REVIEW_CONFETTI feature flag, read again on every mapping, not from the response.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.reviews.write.data.response.LastResponse
import review.steps.LastStep

class LastStepMapper(
    private val featureFlags: FeatureFlags
) {

    private fun isConfettiEnabled(): Boolean {
        return featureFlags.isEnabled(Feature.WRITE_REVIEW_CONFETTI)
    }

    fun mapLast(stepContent: LastResponse): LastStep = LastStep(
        title = stepContent.title,
        analyticsState = AdobeAnalyticsState("reviewflow:thankYouPage", pageParams("reviewflow:thankYouPage")),
        subtitle = stepContent.subtitle,
        actionButtonLabel = stepContent.actionButtonLabel,
        isConfettiEnabled = isConfettiEnabled()
    )
}
