package app.navigation3

import android.content.Intent

/**
 * What an app-scheme link stands for: a web link to open in its place, an intent, or nothing.
 */
internal sealed class UrlResult {
    data class Url(val url: String) : UrlResult()

    data class IntentResult(val intent: Intent) : UrlResult()

    object Ignored : UrlResult()
}
