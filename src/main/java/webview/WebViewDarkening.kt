package webview

import android.os.Build
import android.webkit.WebView

/**
 * Lets the web view darken a page that has no dark style of its own while the app is in the night
 * theme (the platform allows this from Android 13).
 */
fun WebView.enableAlgorithmicDarkening() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        settings.isAlgorithmicDarkeningAllowed = true
    }
}

/** Darkening for web views drawn over the app's own background. */
object WebViewDarkening {
    /** Clears the web view's background, so the sheet behind shows, and lets it darken the page. */
    fun enableDarkeningClearBackground(webView: WebView) {
        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        webView.enableAlgorithmicDarkening()
    }
}
