/*
 * Describes a recommendation step: a required subtitle, yes and no button texts and a next-button
 * label.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

data class RecommendationStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val nextButtonLabel: String,
    val yesButton: String,
    val noButton: String
) : Step(title, analyticsState, subtitle)
