/*
 * Builds the review flow's StartStep from the server response. The texts, image and button labels
 * are copied as they are, and only the tips are converted, through toMarkdown.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.StartResponse
import review.steps.StartStep
import reviews.mapping.toMarkdown

class StartStepMapper {
    /**
     * The analytics state is always "reviewflow:start", with matching page params, whatever the
     * response content.
     */
    fun toStartStep(stepContent: StartResponse) = StartStep(
            title = stepContent.title,
            analyticsState = AdobeAnalyticsState(
                    state = "reviewflow:start",
                    contextData = pageParams("reviewflow:start")
            ),
            description = stepContent.description,
            image = stepContent.image,
            startButtonLabel = stepContent.startButtonLabel,
            tipsButtonLabel = stepContent.tipsButtonLabel,
            tips = stepContent.tips.toMarkdown()
    )
}
