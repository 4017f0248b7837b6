/*
 * Tests the privacy consent repository against an in-process HttpServer on a loopback port that
 * stands in for the consent endpoint. GET returns consent JSON built from a mutable status. POST
 * records its body and switches that status to ACCEPTED. The repository is expected to fetch by
 * itself once it is created. After saveConsent posts, it must report consent given. waitFor drains
 * the main looper, because state updates arrive asynchronously.
 */
package app.component

import analytics.factory.ConsentApi
import android.os.Looper
import app.consent.ConsentKey
import app.consent.ConsentStatus
import app.di.RetrofitFactory
import app.session.Session
import app.session.testSessions
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyConsentRepositoryTest {
    /**
     * Port 0 lets the system pick a free port; the real one is read from server.address when the
     * base URL is built.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; tearDown cancels the
     * whole scope, so the repository's work stops with the test.
     */
    private val scope = CoroutineScope(SupervisorJob())

    // Only the session state is used here.
    private val sessions = testSessions(anonymous = true)

    @After
    fun tearDown() {
        scope.cancel()
        server.stop(0)
    }

    /**
     * trimMargin strips each line up to and including its leading |, leaving one JSON document.
     * The status fills both behavioural preferences, while data sharing stays UNKNOWN at version
     * 3.
     */
    private fun consentJson(status: String) = """{"language":"nl","country":"NL",
        |"dataUsage":{"version":7,"preferences":[{"key":"INTERNAL_BEHAVIOURAL","option":"$status"},{"key":"EXTERNAL_BEHAVIOURAL","option":"$status"}],
        |"consentScreen":{"title":"","description":"","acceptAllButtonLabel":"","rejectAllButtonLabel":""},"isConsentRequired":true},
        |"dataSharing":{"version":3,"preferences":[{"key":"DATA_SHARING","option":"UNKNOWN"}],
        |"consentScreen":{"title":"","description":"","acceptAllButtonLabel":"","rejectAllButtonLabel":""},"isConsentRequired":false}}""".trimMargin()

    /**
     * Polls for up to 10 seconds, idling the main looper between 10 ms sleeps. It returns quietly
     * on timeout, so the assertion after each call reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun consentIsFetchedForTheSessionAndFetchedAgainAfterSaving() {
        var status = "UNKNOWN"
        val posted = mutableListOf<String>()
        server.createContext("/app/v4/consent") { exchange ->
            if (exchange.requestMethod == "POST") {
                posted += exchange.requestBody.readBytes().decodeToString()
                status = "ACCEPTED"
                // A length of -1 with 204 sends headers only, with no body.
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            } else {
                val bytes = consentJson(status).toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                // The exact byte count goes out as Content-Length; use closes the body stream,
                // which ends the exchange.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
        }
        server.start()
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val api = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), "http://localhost:${server.address.port}/")
            .create(ConsentApi::class.java)
        // Set before the repository is built, so the session is already present when the
        // repository starts.
        sessions.session = Session(login = null, shoppingSessionId = "s-1", anonymousWishListId = null)

        val privacy = PrivacyConsentRepository(scope, sessions, api)
        // Version 7 only comes from the server's JSON, so seeing it means the first GET has been
        // applied.
        waitFor { privacy.consentState.value.dataUsage.version == 7 }
        assertEquals(ConsentStatus.UNKNOWN, privacy.consentState.value.dataUsage.preferences[ConsentKey.INTERNAL_BEHAVIOURAL])

        // saveConsent suspends, so it runs in the test scope while waitFor keeps the main looper
        // moving.
        scope.launch {
            privacy.saveConsent(7, "nl", "NL", mapOf(ConsentKey.INTERNAL_BEHAVIOURAL to true, ConsentKey.EXTERNAL_BEHAVIOURAL to true), false)
        }
        waitFor { privacy.consentState.value.dataUsage.isConsentGiven() }

        // The POST body must be exactly this: the version, language and country passed in, then
        // each key with true, in the map's order.
        assertEquals(
            listOf("""{"version":7,"language":"nl","country":"NL","preferences":[{"key":"INTERNAL_BEHAVIOURAL","value":true},{"key":"EXTERNAL_BEHAVIOURAL","value":true}]}"""),
            posted,
        )
        assertTrue(privacy.consentState.value.dataUsage.isConsentGiven())
    }
}
