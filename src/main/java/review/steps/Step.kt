/*
 * Sealed base for the step types; subtitle defaults to null.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState

sealed class Step(
    open val title: String,
    open val analyticsState: AdobeAnalyticsState,
    open val subtitle: String? = null
)
