package app.url

import android.content.Intent

/**
 * Opens the screen an intent from the url parser names.
 */
interface UrlRedirect {
    fun handleIntent(intent: Intent)
}
