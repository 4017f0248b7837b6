package app.url

import android.content.Context
import android.content.Intent

/**
 * Turns a link (web, app scheme, tel, intent) into the intent that opens it; null when the link is
 * not opened at all.
 */
interface UrlParser {
    fun createIntentForUrl(
        context: Context,
        uriString: String,
        profileIdForGiftCardHint: String? = null,
        abTest: String? = null,
        isCheckout: Boolean = false,
        previousIntent: Intent? = null,
        shouldIgnoreAllowList: Boolean = false
    ): Intent?
}
