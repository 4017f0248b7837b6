/*
 * Step data with a subtitle, an action button label and a flag that turns confetti on or off.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

data class LastStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val actionButtonLabel: String,
    val isConfettiEnabled: Boolean,
) : Step(title, analyticsState, subtitle)
