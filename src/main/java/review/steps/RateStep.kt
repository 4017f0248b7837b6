/*
 * Carries the title, subtitle, analytics state and next-button label for a rating step.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

data class RateStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val nextButtonLabel: String
) : Step(title, analyticsState, subtitle)
