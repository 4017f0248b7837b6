/*
 * Bundles one user action for up to three analytics backends; null fields are skipped when
 * dispatched.
 */
package app.analytics

import analytics.ConversionEvent
import analytics.events.FirebaseEvent
import app.analytics.adobe.AdobeAnalyticsAction

data class AnalyticsAction(
    val adobe: AdobeAnalyticsAction? = null,
    val firebase: FirebaseEvent? = null,
    val appsFlyer: ConversionEvent? = null
)
