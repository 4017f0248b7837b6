/*
 * Runs a loopback HttpServer with three JSON endpoints: an api key, a new session, and a session
 * check that rejects any session id but "fresh" with 401 SessionExpired. The server's url goes
 * into the shop.backend.url system property before the component is built. The test puts a "stale"
 * session into the component's session manager and makes one call with the component's
 * OkHttpClient. It expects the call to succeed after the session was replaced and the request
 * retried. tearDown stops the server and clears the property, so later tests do not see it.
 */
package app.session

import app.di2.DaggerAppComponent
import app.di2.member
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.modules.ApplicationContextModule
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's API client, as its component builds it (app.di.NetworkModule), against a server that expires sessions. */
@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @After
    fun tearDown() {
        server.stop(0)
        System.clearProperty("shop.backend.url")
    }

    /**
     * The length is sent before the body, and closing the body ends the exchange.
     */
    private fun HttpExchange.reply(code: Int, json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @Test
    fun aSessionErrorRefreshesTheSessionAndRetriesWithTheNewOne() {
        val calls = mutableListOf<List<String?>>()
        server.createContext("/app/v2/api-keys") { it.reply(200, """{"key":"key-1"}""") }
        server.createContext("/app/accounts/v1/sessions") { it.reply(200, """{"bolShoppingSessionId":"fresh","anonymousWishlistId":"wish-1"}""") }
        server.createContext("/app/v2/session-check") {
            // Records the session id, api key and user agent header of every attempt.
            val id = it.requestHeaders.getFirst("X-Bol-Shopping-Session-Id")
            calls += listOf(id, it.requestHeaders.getFirst("apikey"), it.requestHeaders.getFirst("X-App-User-Agent"))
            // Only the id "fresh" passes; every other id, including "stale", gets the
            // session-expired error.
            if (id == "fresh") it.reply(200, "{}") else it.reply(401, """{"code":"SessionExpired","message":"expired"}""")
        }
        server.start()
        val baseUrl = "http://localhost:${server.address.port}/"
        System.setProperty("shop.backend.url", baseUrl)
        val component = DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        val sessions = member<SessionManager>(component, "sessionManager")
        // The stale id guarantees that the first attempt is rejected.
        sessions.session = Session(login = null, shoppingSessionId = "stale", anonymousWishListId = null)

        // use closes the response once its code is read.
        val code = member<OkHttpClient>(component, "okHttpClient")
            .newCall(Request.Builder().url(baseUrl + "app/v2/session-check").build()).execute().use { it.code }

        assertEquals(200, code)
        // Exactly two attempts: the rejected one with "stale", then the retry with the new session
        // from the server.
        assertEquals(listOf("stale", "fresh"), calls.map { it[0] })
        // Both attempts carry the same api key from the api-keys endpoint.
        assertEquals(listOf("key-1", "key-1"), calls.map { it[1] })
        // For example "NL;nl_NL;androidapp;anonymous;1;x;2" matches; the calls are logged out,
        // hence "anonymous".
        assertTrue(calls.last()[2], calls.last()[2]!!.matches(Regex("NL;[a-z]{2}_[A-Z]{2};androidapp;anonymous;\\d+;.*;\\d+")))
        // The held session is now the server's, including its anonymous wish-list id.
        assertEquals(Session(login = null, shoppingSessionId = "fresh", anonymousWishListId = "wish-1"), sessions.session)
        assertFalse(sessions.isLoggedIn())
    }
}
