/*
 * Builds the review flow's RecommendationStep from the server response. The texts and buttons are
 * copied unchanged, and a fixed analytics state is attached.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.RecommendationResponse
import review.steps.RecommendationStep

class RecommendationStepMapper {
    /**
     * The analytics state and its page params both use the constant "reviewflow:recommendProduct",
     * no matter what the response holds.
     */
    fun toRecommendationStep(stepContent: RecommendationResponse) = RecommendationStep(
            title = stepContent.title,
            analyticsState = AdobeAnalyticsState(
                    state = "reviewflow:recommendProduct",
                    contextData = pageParams("reviewflow:recommendProduct")
            ),
            subtitle = stepContent.subtitle,
            nextButtonLabel = stepContent.nextButtonLabel,
            yesButton = stepContent.yesButton,
            noButton = stepContent.noButton
    )
}
