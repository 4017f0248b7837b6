package app.session

import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Completable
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
import sessionid.ApplicationSessionIdRepository

@RunWith(RobolectricTestRunner::class)
class SessionRefreshTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    // Only the session state is used here; logging in and out belong to other tests.
    private val sessions = object : SessionManager, SessionStore by SessionStateHolder() {
        override fun loginWithPassword(login: Login) = error("not used")
        override fun loginWithToken(login: Login) = error("not used")
        override fun terminateSessionAsync(onLogout: Boolean): Completable = error("not used")
        override fun logoutAndRefreshSession(onLogout: Boolean): Completable = error("not used")
        override fun isAnonymous() = session?.login == null
        override fun isPasswordLoggedIn() = false
    }

    @After
    fun tearDown() = server.stop(0)

    private fun HttpExchange.reply(json: String) {
        val bytes = json.toByteArray()
        responseHeaders.add("Content-Type", "application/json")
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    @Test
    fun refreshLoadsANewSessionThatTheNextRequestsCarry() {
        val appSessionIds = mutableListOf<String?>()
        val shoppingSessionIds = mutableListOf<String?>()
        server.createContext("/app/accounts/v1/sessions") {
            appSessionIds += it.requestHeaders.getFirst("X-M2-Application-Session-Id")
            it.reply("""{"bolShoppingSessionId":"fresh","anonymousWishlistId":"wish-1"}""")
        }
        server.createContext("/app/v2/basket") {
            shoppingSessionIds += it.requestHeaders.getFirst("X-Bol-Shopping-Session-Id")
            it.reply("{}")
        }
        server.start()
        val baseUrl = "http://localhost:${server.address.port}/"
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), baseUrl).create(SessionApi::class.java)
        val appSessionId = ApplicationSessionIdRepository()
        sessions.session = Session(login = null, shoppingSessionId = "stale", anonymousWishListId = null)

        SessionRefresher(sessions, SessionLoader(api, Schedulers.trampoline(), appSessionId)).refreshSession().blockingAwait()
        val client = OkHttpClient.Builder().addInterceptor(SessionHeaderInterceptor(sessions)).build()
        client.newCall(Request.Builder().url(baseUrl + "app/v2/basket").build()).execute().close()

        assertEquals(listOf(appSessionId.get()), appSessionIds)
        assertEquals(Session(login = null, shoppingSessionId = "fresh", anonymousWishListId = "wish-1"), sessions.session)
        assertFalse(sessions.isLoggedIn())
        assertEquals(listOf("fresh"), shoppingSessionIds)
    }
}
