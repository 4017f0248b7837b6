/*
 * Step data with an author id, labels for the submit, terms and verified-buy items, and the terms
 * content as Tips; it holds no validator.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

data class PreviewStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val authorId: String,
    val submitButtonLabel: String,
    val termsAndConditionsButtonLabel: String,
    val termsAndConditions: Tips,
    val verifiedBuyLabel: String,
) : Step(title, analyticsState, subtitle)
