/*
 * Before each request goes down the chain, this scans the URLs stored in the given OkHttp cache,
 * drops every one that no longer parses as an HttpUrl, and then forwards the request unchanged.
 */
package app.cache

import okhttp3.Cache
import okhttp3.Response
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import logging.Logger

/**
 * Removes cached entries if those entries are invalid.
 */
internal class CacheInterceptor(private val cache: Cache) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val iterator = cache.urls()
        val removeIfInvalid: (String) -> Unit = { url ->
            try {
                url.toHttpUrl()
            } catch (e: IllegalArgumentException) {
                Logger.instance.logException(e, "Invalid cached url: $url")
                // Calling remove on the urls() iterator evicts the entry from the cache itself.
                iterator.remove()
            }
        }
        iterator.forEachRemaining(removeIfInvalid)
        return chain.proceed(chain.request())
    }
}
