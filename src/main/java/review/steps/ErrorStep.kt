/*
 * Step data with a description, warning, button label and optional image; it passes Step no
 * subtitle.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

data class ErrorStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    val description: String,
    val warning: Warning,
    val nextButtonLabel: String,
    val image: String?
) : Step(title, analyticsState)
