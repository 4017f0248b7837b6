package app.cache

import km0.c_2
import km0.d0_2
import km0.v_2
import km0.w_2
import logging.Logger

/**
 * Removes cached entries if those entries are invalid.
 */
internal class CacheInterceptor(private val cache: c_2) : w_2 {

    /**
     * Runs before every request proceeds. It walks all cached entries each time.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        val iterator = cache.G()
        // iterator.remove() drops the entry this url came from. Only IllegalArgumentException is
        // caught; any other exception propagates.
        val removeIfInvalid: (String) -> Unit = { url ->
            try {
                v_2.k.d(url)
            } catch (e: IllegalArgumentException) {
                Logger.instance.logException(e, "Invalid cached url: $url")
                iterator.remove()
            }
        }
        iterator.forEachRemaining(removeIfInvalid)
        return chain.b(chain.p())
    }
}
