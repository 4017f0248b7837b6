package redirect

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RedirectCoordinator(
    private val redirectFollower: RedirectResolver,
) {
    /**
     * Resolves the redirects of [url] on the IO dispatcher; returns null if resolving fails.
     */
    suspend fun resolveAsync(url: String): String? =
        withContext(Dispatchers.IO) {
            // runCatching also turns a missing Location header, which resolveRedirects throws on,
            // into null.
            runCatching { redirectFollower.resolveRedirects(url) }.getOrNull()
        }

    /**
     * Redirects are not followed for the home page or the basket.
     */
    fun isFollowable(intentUrl: String): Boolean {
        // The home page matches anywhere in the URL, the basket only as a suffix.
        return !intentUrl.contains(OTHER_URL_HOME_NL) && !intentUrl.endsWith(OTHER_URL_BASKET)
    }

    private companion object {
        const val OTHER_URL_HOME_NL = "nl/index.html"
        const val OTHER_URL_BASKET = "nl/order/basket.html"
    }
}
