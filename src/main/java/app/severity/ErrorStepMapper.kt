/*
 * Turns a server ErrorResponse into an ErrorStep for the review flow and tags it with the fixed
 * "reviewflow:error" analytics page. Text fields are copied as given. The warning's level is
 * converted through SeverityParser before being placed in the step's Warning.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.ErrorResponse
import review.steps.ErrorStep
import review.steps.Warning

class ErrorStepMapper {

    fun mapError(stepContent: ErrorResponse): ErrorStep {
        return ErrorStep(
            title = stepContent.title,
            analyticsState = AdobeAnalyticsState("reviewflow:error", pageParams("reviewflow:error")),
            description = stepContent.description,
            warning = Warning(
                title = stepContent.warningTitle,
                description = stepContent.warningText,
                level = SeverityParser.parse(stepContent.warningLevel)
            ),
            nextButtonLabel = stepContent.nextButtonLabel,
            image = stepContent.image
        )
    }
}
