/*
 * Closed set of requests a web screen can make: load a URL, go back, navigate with an intent, log
 * in or refresh.
 */
package app.webview

import android.content.Intent

sealed class WebAction {

    data class Load(val url: String) : WebAction()

    data object NavigateBack : WebAction()

    data class Navigate(val intent: Intent) : WebAction()

    data object Login : WebAction()

    data object Refresh : WebAction()
}
