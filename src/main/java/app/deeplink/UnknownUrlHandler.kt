/*
 * Reports every link it receives as an unknown-url analytics event, with the URL path as page name
 * and an eventUnknownURL value of '1'. It always returns null, so no Intent results.
 */
package app.deeplink

import android.content.Intent
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import ixtazo.ParseResult

class UnknownUrlHandler(private val tracker: AnalyticsTracker) : DeepLinkHandler {

    private fun buildUnknownUrlEvent(urlValues: ParseResult): AnalyticsAction {
        return AnalyticsAction(
            adobe = AdobeAnalyticsAction(
                name = "unknown-url",
                contextData = mapOf(
                    "eventUnknownURL" to "1",
                    "pageName" to urlValues.urlPath
                )
            )
        )
    }

    override fun toIntent(urlValues: ParseResult): Intent? {
        tracker.track(buildUnknownUrlEvent(urlValues))
        return null
    }
}
