/*
 * Turns a RateResponse into the star-rating RateStep, copying its texts and tagging it with the
 * fixed "reviewflow:reviewstars" analytics page.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.RateResponse
import review.steps.RateStep

class RateStepMapper {

    fun mapRate(stepContent: RateResponse): RateStep = RateStep(
        title = stepContent.title,
        analyticsState = AdobeAnalyticsState("reviewflow:reviewstars", pageParams("reviewflow:reviewstars")),
        subtitle = stepContent.subtitle,
        nextButtonLabel = stepContent.nextButtonLabel
    )
}
