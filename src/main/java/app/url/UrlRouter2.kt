package app.url

import android.content.Context

/**
 * Opens a link inside the app.
 */
interface UrlRouter2 {
    fun open(context: Context, url: UrlEvent)
}
