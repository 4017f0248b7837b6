/*
 * Returns a LogIn action Intent for any link and ignores the parsed values.
 */
package app.deeplink

import android.content.Intent
import ixtazo.ParseResult

class LogInHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult) =
        Intent("LogIn")
}
