/*
 * Logs the query parameters of web view requests sent to one fixed host as an analytics state, but
 * only when tracking is enabled.
 */
package valledex

import android.webkit.WebResourceRequest
import app.analytics.adobe.AdobeAnalyticsState
import app.logging.teller.TellerLogger

class WebViewRequestTracker(
    private val tellerLogger: TellerLogger,
    private val enabled: Boolean
) {
    fun trackRequest(request: WebResourceRequest?) {
        if (!enabled) return

        // Null requests or URLs are ignored, and each query parameter name maps to its first
        // value.
        request?.url?.let {
            if (it.host == "stats.shop.example") {
                tellerLogger.log(
                    AdobeAnalyticsState(
                        state = "webview",
                        contextData = it.queryParameterNames.associateWith { param ->
                            it.getQueryParameter(param)
                        }
                    )
                )
            }
        }
    }
}
