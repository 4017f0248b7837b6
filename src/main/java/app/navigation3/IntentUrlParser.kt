package app.navigation3

import android.content.Intent
import java.net.URISyntaxException
import logging.Logger

/**
 * Intent is constructed from a string that contains a uri. This class's only job is parsing the intent url string.
 */
internal class IntentUrlParser {
    fun parseIntentUrl(url: String): Intent? {
        return try {
            // Convert the intent URI to an Intent
            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
        } catch (exception: URISyntaxException) {
            // Handle the exception if the URL is invalid
            Logger.instance.logException(exception,"Failed to parse intent url: $url")
            null
        }
    }
}
