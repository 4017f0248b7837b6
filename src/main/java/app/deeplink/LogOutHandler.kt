/*
 * Returns a LogOut action Intent for any link and ignores the parsed values.
 */
package app.deeplink

import android.content.Intent
import ixtazo.ParseResult

class LogOutHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult) =
        Intent("LogOut")
}
