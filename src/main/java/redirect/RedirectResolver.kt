/*
 * Follows HTTP redirects one hop at a time and returns the URL where the chain ends. The client
 * doesn't follow redirects itself, so resolveRedirects sends a GET, reads each redirect's Location
 * header and recurses on it, prefixing paths that start with "/" with the constructor's host.
 */
package redirect

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import logging.Logger
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class RedirectResolver(
    webshopHost: String,
) {
    private val baseUrl = webshopHost

    private val client =
        OkHttpClient
            .Builder()
            .followRedirects(false)
            .build()

    private fun absolutize(url: String): String = if (url.startsWith("/")) baseUrl + url else url

    fun resolveRedirects(url: String): String {
        val absoluteUrl = absolutize(url)
        // Text that isn't a parseable http(s) URL is returned without a request.
        val httpUrl = absoluteUrl.toHttpUrlOrNull() ?: return absoluteUrl

        val request =
            Request
                .Builder()
                .get()
                .url(httpUrl)
                .build()

        return try {
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (response.isRedirect) {
                    val location = requireNotNull(response.header(NAME_LOCATION))
                    resolveRedirects(location)
                } else {
                    absoluteUrl
                }
            }
        } catch (e: IOException) {
            // On a network error the URL whose request failed is returned.
            Logger.instance.warn(e, "Failed to resolve redirects for URL: %s", url)
            absoluteUrl
        }
    }

    private companion object {
        const val NAME_LOCATION = "Location"
    }
}
