package app.deeplink

import android.content.Intent
import ixtazo.ParseResult

/**
 * Builds the intent for one page type of the url rule set; null leaves the link unhandled.
 */
interface DeepLinkHandler {
    fun toIntent(urlValues: ParseResult): Intent?
}
