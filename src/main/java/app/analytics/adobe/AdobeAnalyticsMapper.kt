/*
 * Converts a payload into an action or a state. Both use the payload's state as the name and pass
 * its contextDataMap through unchanged.
 */
package app.analytics.adobe

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

fun AdobeAnalyticsPayload.toAction(): AdobeAnalyticsAction {
    return AdobeAnalyticsAction(
        name = state,
        contextData = contextDataMap
    )
}

fun AdobeAnalyticsPayload.toState(): AdobeAnalyticsState {
    return AdobeAnalyticsState(
        state = state,
        contextData = contextDataMap
    )
}
