/*
 * Turns a PreviewResponse into the review-overview PreviewStep and tags it with the fixed
 * "reviewflow:reviewOverview" analytics page. The terms-and-conditions text is always converted to
 * markdown, while the optional tips in InputTextStepMapper are converted only when present. The
 * other fields are copied as given.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.PreviewResponse
import review.steps.PreviewStep
import reviews.mapping.toMarkdown

class PreviewStepMapper {

    fun mapPreview(stepContent: PreviewResponse): PreviewStep = PreviewStep(
        title = stepContent.title,
        analyticsState = AdobeAnalyticsState("reviewflow:reviewOverview", pageParams("reviewflow:reviewOverview")),
        subtitle = stepContent.subtitle,
        authorId = stepContent.authorId,
        submitButtonLabel = stepContent.submitButtonLabel,
        termsAndConditionsButtonLabel = stepContent.termsAndConditionsButtonLabel,
        termsAndConditions = stepContent.termsAndConditions.toMarkdown(),
        verifiedBuyLabel = stepContent.verifiedBuyLabel
    )
}
