/*
 * Describes the opening step: description, optional image, start and tips labels, and tips; its
 * subtitle stays null.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

data class StartStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    val description: String,
    val image: String?,
    val startButtonLabel: String,
    val tipsButtonLabel: String,
    val tips: Tips
) : Step(title, analyticsState)
