package app.orders.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import app.loadstate.LoadStateHost
import app.loadstate.LoadStateViewModel
import app.webview.PageTitleProvider
import app.webview.WebChromeClientAdapter
import filechooser.FileChooserViewModel

/**
 * File chooser and load state behaviour come wholly from the injected delegates; this class adds
 * only analytics tracking.
 */
internal class WebViewViewModel(
    private val analyticsTracker: AnalyticsTracker,
    fileChooserViewModel: FileChooserViewModel,
    private val titleParser: PageTitleProvider,
    private val stateViewModel: LoadStateViewModel
) : ViewModel(),
    FileChooserViewModel by fileChooserViewModel,
    LoadStateHost by stateViewModel,
    WebChromeClientAdapter.TitleCallback {

    /**
     * Passes through the delegate's LiveData, so observers see the same stream as stateViewModel.
     */
    val loadState: LiveData<*>
        get() = stateViewModel.loadState

    override fun onTitleReceived(title: String?) {
        // A null title is parsed as the text "null", so a screen view is still tracked. The same
        // string is both the screen name and the page params.
        val titleReceived = "WebView: ${titleParser.parse(title ?: "null")}"
        analyticsTracker.track(
            ScreenView(
                adobe = AdobeAnalyticsState(
                    name = titleReceived,
                    payload = pageParams(titleReceived)
                )
            )
        )
    }

    fun trackAccountLinkClick() {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "navigationClick",
                    data = mapOf("navigationClick" to "review:link:account")
                )
            )
        )
    }
}
