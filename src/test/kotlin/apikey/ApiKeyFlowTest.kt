/*
 * Checks that API calls get their key from a backend endpoint, fetched once, using a local JDK
 * HTTP server as that backend. The server answers two paths: one records the header the key
 * request carries and returns a key, the other records the key each API call carries. A system
 * property points the shop environment at the server, and the Retrofit service, the caching
 * provider and the interceptor are all built from it. Two calls through the interceptor must lead
 * to one key request and the same key on both calls.
 */
package apikey

import app.di.RetrofitFactory
import app.util2.StringSupplier
import appinfo.BaseUrlFactory
import appinfo.ShopEnvironmentFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import environment.ShopEnvironmentSource
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Clock
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiKeyFlowTest {
    /**
     * Port 0 lets the OS pick a free port on loopback, and a backlog of 0 takes the system
     * default; the chosen port is read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        // Clearing the property keeps later tests from resolving their environment to this stopped
        // server.
        System.clearProperty(ShopEnvironmentSource.PROPERTY)
    }

    private fun HttpExchange.reply(json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        // The length is the byte count, not the string length, so it stays right for non-ASCII
        // JSON.
        sendResponseHeaders(200, bytes.size.toLong())
        // Closing the body through use ends the exchange, so the client's call can complete.
        responseBody.use { it.write(bytes) }
    }

    @Test
    fun fetchesTheKeyFromTheBackendOnceAndSendsItOnApiCalls() {
        val keyRequests = mutableListOf<String?>()
        val keysSeen = mutableListOf<String?>()
        server.createContext("/app/v2/api-keys") { keyRequests += it.requestHeaders.getFirst("X-Open-Sesame"); it.reply("""{"key":"key-1"}""") }
        server.createContext("/app/v2/basket") { keysSeen += it.requestHeaders.getFirst("apikey"); it.reply("{}") }
        server.start()
        // This must be set before the base URL is built below, because the environment source
        // reads it.
        System.setProperty(ShopEnvironmentSource.PROPERTY, "http://localhost:${server.address.port}")

        val baseUrl = BaseUrlFactory.create(ShopEnvironmentFactory.create(ShopEnvironmentSource()))
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), baseUrl)
        val keys = CachedApiKeyProvider(StringSupplier { "secret" }, ApiKeyServices.createService(retrofit), Clock.systemUTC())
        val client = OkHttpClient.Builder().addInterceptor(ApiKeyInterceptor(keys)).build()
        repeat(2) { client.newCall(Request.Builder().url(baseUrl + "app/v2/basket").build()).execute().close() }

        // A single entry proves the second call reused the cached key instead of asking again.
        assertEquals(listOf("secret"), keyRequests)
        assertEquals(listOf("key-1", "key-1"), keysSeen)
    }
}
