/*
 * Groups one screen's tracking data per backend; trackScreenView sends each non-null field,
 * Airship only when flagged.
 */
package app.analytics

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.airship.AirshipScreenView
import app.analytics.firebase.FirebaseScreenView

data class ScreenView(
    val adobe: AdobeAnalyticsState? = null,
    val airship: AirshipScreenView? = null,
    val firebase: FirebaseScreenView? = null
)
