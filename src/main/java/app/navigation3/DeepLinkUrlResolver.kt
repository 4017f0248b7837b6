package app.navigation3

import android.content.Intent
import java.net.URI

/**
 * Resolves a web-shop link to the intent of the in-app screen it names; null when no screen does.
 */
interface DeepLinkUrlResolver {
    fun resolve(url: URI): Intent?
}
