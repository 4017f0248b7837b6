package app.navigation3

import android.content.Context
import android.content.Intent
import java.net.URI

/**
 * An app-scheme link names a web-shop link by its host and path: "shopapp://www.shop.example/nl/p/1/"
 * opens as "https://www.shop.example/nl/p/1/". A link with nothing after the scheme is ignored.
 */
internal class AppSchemeParser {
    fun parse(context: Context, uri: URI): UrlResult {
        // The search-bar widget's link, "shopapp://search", opens the search page.
        if (uri.host == "search") return UrlResult.IntentResult(Intent("ACTION_GO_TO_SEARCH"))
        val rest = uri.rawSchemeSpecificPart.orEmpty().removePrefix("//")
        if (rest.isEmpty()) return UrlResult.Ignored
        val fragment = uri.rawFragment?.let { "#$it" }.orEmpty()
        return UrlResult.Url("https://$rest$fragment")
    }
}
