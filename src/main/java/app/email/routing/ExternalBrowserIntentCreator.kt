/*
 * Builds an Intent with a custom action string and the url parsed as its data Uri.
 */
package app.email.routing

import android.content.Intent
import android.net.Uri

class ExternalBrowserIntentCreator {

    fun createBrowserIntent(url: String): Intent = Intent(
        "ACTION_OPEN_BOL_URL_IN_EXTERNAL_BROWSER",
        Uri.parse(url)
    )
}
