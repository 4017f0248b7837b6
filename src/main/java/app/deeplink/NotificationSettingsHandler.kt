/*
 * Opens the notification setting only for the 'notifications' subType; any other or missing
 * subType yields a null Intent.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class NotificationSettingsHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult) = when (urlValues.getStringAttribute("subType")) {
        "notifications" -> Intent("ACTION_SHOW_NOTIFICATION_SETTING")
        else -> null
    }
}
