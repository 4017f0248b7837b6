/*
 * Backs a web view screen. Interface delegation forwards file-chooser and load-state behaviour to
 * the injected objects. Page titles from the chrome client's title callback become Adobe
 * screen-view events, and account link clicks become navigation-click actions.
 */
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
import app.loadstate.LoadState
import app.webview.TitleParser
import app.webview.WebChromeClientAdapter
import filechooser.FileChooserViewModel

internal class WebViewViewModel(
    private val analyticsTracker: AnalyticsTracker,
    fileChooserViewModel: FileChooserViewModel,
    private val titleParser: TitleParser,
    private val stateViewModel: LoadStateViewModel
) : ViewModel(),
    FileChooserViewModel by fileChooserViewModel,
    LoadStateHost by stateViewModel,
    WebChromeClientAdapter.TitleCallback {

    /**
     * Reads through to the delegate on each access, so observers get the same LiveData that
     * LoadStateViewModel updates.
     */
    val loadState: LiveData<LoadState>
        get() = stateViewModel.state

    override fun onTitleReceived(title: String?) {
        // A null title goes to the parser as the text "null". The tracked state is always
        // "WebView: " followed by whatever extractTitle returns, and that same string also feeds
        // pageParams.
        val titleReceived = "WebView: ${titleParser.extractTitle(title ?: "null")}"
        analyticsTracker.track(
            ScreenView(
                adobe = AdobeAnalyticsState(
                    state = titleReceived,
                    contextData = pageParams(titleReceived)
                )
            )
        )
    }

    fun trackAccountLinkClick() {
        analyticsTracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = "navigationClick",
                    contextData = mapOf("navigationClick" to "review:link:account")
                )
            )
        )
    }
}
