package app.cache

import okhttp3.Cache
import okhttp3.Response
import okhttp3.HttpUrl
import okhttp3.Interceptor
import logging.Logger

/**
 * Removes cached entries if those entries are invalid.
 */
internal class CacheInterceptor(private val cache: Cache) : Interceptor {

    /**
     * Runs before every request proceeds. It walks all cached entries each time.
     */
    override fun a(chain: Interceptor.a_2): Response {
        val iterator = cache.G()
        // iterator.remove() drops the entry this url came from. Only IllegalArgumentException is
        // caught; any other exception propagates.
        val removeIfInvalid: (String) -> Unit = { url ->
            try {
                HttpUrl.k.d(url)
            } catch (e: IllegalArgumentException) {
                Logger.instance.logException(e, "Invalid cached url: $url")
                iterator.remove()
            }
        }
        iterator.forEachRemaining(removeIfInvalid)
        return chain.b(chain.p())
    }
}
