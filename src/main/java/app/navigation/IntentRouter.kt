/*
 * Declares the contract for opening the in-app browser, and a factory that builds the Intent it
 * receives. The Intent carries the ACTION_GO_TO_INAPP_BROWSER action, and its extras are keyed by
 * private constants. Only createIntent writes these keys, so the constants stay inside the
 * companion.
 */
package app.navigation

import android.content.Intent

interface IntentRouter {
    fun openInAppBrowser(intent: Intent)

    companion object {
        private const val ARGUMENT_ACTION_GO_TO_INAPP_BROWSER_PURCHASE_COMPLETED = "ARG_ACTION_GO_TO_INAPP_BROWSER_PURCHASE_COMPLETED"
        private const val ARGUMENT_ACTION_GO_TO_INAPP_BROWSER_TITLE_STYLE = "ARG_ACTION_GO_TO_INAPP_BROWSER_TITLE_STYLE"
        private const val ARGUMENT_ACTION_GO_TO_INAPP_BROWSER_URL = "ACTION_GO_TO_INAPP_BROWSER_URL"
        private const val ARGUMENT_IS_FULL_SCREEN = "IS_FULL_SCREEN"
        private const val ARGUMENT_SOURCE = "SOURCE"
        private const val ACTION_GO_TO_INAPP_BROWSER = "ACTION_GO_TO_INAPP_BROWSER"

        // url, source and isFullScreen are always written, and isFullScreen defaults to false. The
        // two nullable arguments are written only when they are non-null. So createIntent("u",
        // "s") carries three extras, and a reader can tell a missing purchaseCompleted apart from
        // false.
        fun createIntent(
            url: String,
            source: String,
            isFullScreen: Boolean = false,
            purchaseCompleted: Boolean? = null,
            titleStyle: String? = null,
        ): Intent {
            return Intent(ACTION_GO_TO_INAPP_BROWSER).apply {
                putExtra(ARGUMENT_SOURCE, source)
                putExtra(ARGUMENT_ACTION_GO_TO_INAPP_BROWSER_URL, url)
                putExtra(ARGUMENT_IS_FULL_SCREEN, isFullScreen)

                if (purchaseCompleted != null) {
                    putExtra(ARGUMENT_ACTION_GO_TO_INAPP_BROWSER_PURCHASE_COMPLETED, purchaseCompleted)
                }

                if (titleStyle != null) {
                    putExtra(ARGUMENT_ACTION_GO_TO_INAPP_BROWSER_TITLE_STYLE, titleStyle)
                }
            }
        }
    }
}
