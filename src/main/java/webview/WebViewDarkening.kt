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
