/*
 * Opens the home screen for any link and ignores all parsed values.
 */
package app.deeplink

import android.content.Intent
import ixtazo.ParseResult

class HomeHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult): Intent {
        return Intent("ACTION_OPEN_HOME")
    }
}
