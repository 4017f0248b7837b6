package app.session

import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.di.SessionRefreshInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.net.InetAddress
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import session.SessionApi
import session2.SessionErrorCheckerImpl
import sessionid.ApplicationSessionIdRepository

@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    // Only the session state is used here; logging in and out belong to other tests.
    private val sessions = testSessions()

    @After
    fun tearDown() = server.stop(0)

    private fun HttpExchange.reply(code: Int, json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(code, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @Test
    fun aSessionErrorRefreshesTheSessionAndRetriesWithTheNewOne() {
        val appSessionIds = mutableListOf<String?>()
        val shoppingSessionIds = mutableListOf<String?>()
        server.createContext("/app/accounts/v1/sessions") {
            appSessionIds += it.requestHeaders.getFirst("X-M2-Application-Session-Id")
            it.reply(200, """{"bolShoppingSessionId":"fresh","anonymousWishlistId":"wish-1"}""")
        }
        server.createContext("/app/v2/basket") {
            val id = it.requestHeaders.getFirst("X-Bol-Shopping-Session-Id")
            shoppingSessionIds += id
            if (id == "fresh") it.reply(200, "{}") else it.reply(401, """{"code":"SessionExpired","message":"expired"}""")
        }
        server.start()
        val baseUrl = "http://localhost:${server.address.port}/"
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), baseUrl).create(SessionApi::class.java)
        val appSessionId = ApplicationSessionIdRepository()
        val refresher = SessionRefresher(sessions, SessionLoader(api, Schedulers.trampoline(), appSessionId))
        // The blocking refresh the interceptor asks for, done by the app's own session refresher.
        val blockingRefresh = object : auth.SessionRefresher {
            override fun refreshSession() = refresher.refreshSession().blockingAwait()
            override suspend fun refreshSessionAsync() = runCatching { refreshSession() }
        }
        sessions.session = Session(login = null, shoppingSessionId = "stale", anonymousWishListId = null)
        val client = OkHttpClient.Builder()
            .addInterceptor(SessionHeaderInterceptor(sessions))
            .addInterceptor(SessionRefreshInterceptor(sessions, blockingRefresh, SessionErrorCheckerImpl(moshi)))
            .build()

        val code = client.newCall(Request.Builder().url(baseUrl + "app/v2/basket").build()).execute().use { it.code }

        assertEquals(200, code)
        assertEquals(listOf("stale", "fresh"), shoppingSessionIds)
        assertEquals(listOf(appSessionId.get()), appSessionIds)
        assertEquals(Session(login = null, shoppingSessionId = "fresh", anonymousWishListId = "wish-1"), sessions.session)
        assertFalse(sessions.isLoggedIn())
    }
}
