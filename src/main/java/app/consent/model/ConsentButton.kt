package app.consent.model

import app.analytics.adobe.AdobeAnalyticsAction

/** A button of the consent page: its label and what its click reports. */
data class ConsentButton(
    val text: String,
    val consentAnalytics: AdobeAnalyticsAction?,
)
