/*
 * Serves an experiments list from a loopback HttpServer in which the active variant of
 * app-ANDROID-1 is "a", and checks that variant in a repository built with start(). The test then
 * toggles to "b" and builds a second repository over the same three preference files, as after a
 * restart, expecting "b" to win over the backend's "a". Last, an OkHttp client with
 * ExperimentInterceptor over the restarted repository calls a basket endpoint that records the
 * X-XPMT-Tests header. The coroutine scope shared by the repositories and the bucket store is
 * cancelled in tearDown, and the server is stopped there too.
 */
package app.settings5

import app.di.ExperimentInterceptor
import app.di.RetrofitFactory
import app.experiment.ExperimentCache
import app.experiment.VariantStore
import app.experiment2.ExperimentBucketStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import experiments.ExperimentApi
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import logging.CrashlyticsKeyLogger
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
import preferences.SharedPreferencesStore
import remote.ExperimentMapper

@RunWith(RobolectricTestRunner::class)
class ExperimentRepositoryTest {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings; tearDown
     * cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The variant keys match the three the server lists for this experiment.
     */
    private val home = Experiment("app-ANDROID-1", setOf(Variant("control"), Variant("a"), Variant("b")))

    @After
    fun tearDown() {
        scope.cancel()
        server.stop(0)
    }

    /**
     * Each call makes a fresh repository over the same preference files, so state written by one
     * is read by the next.
     */
    private fun start(service: ExperimentApi) = ExperimentRepository(
        experiments = setOf(home),
        cache = ExperimentCache(SharedPreferencesStore("XPMT_PREFERENCES", context), SharedPreferencesStore("XPMT_CONFIG", context)),
        config = VariantStore(setOf(home), SharedPreferencesStore("AB_PREFERENCES", context)),
        crashlyticsKeyLogger = object : CrashlyticsKeyLogger {
            override fun log(key: String, value: Boolean) = Unit
            override fun setKey(key: String, value: String) = Unit
        },
        mapper = ExperimentMapper(),
        scope = scope,
        service = service,
    )

    @Test
    fun variantsComeFromTheBackendAndAnOverrideOutlivesARestartAndReachesRequests() {
        server.createContext("/app/v1/experiments") {
            // trimMargin strips the second line's indentation up to "|", leaving one JSON document
            // whose active key is "a".
            val bytes = """{"experiments":[{"key":"app-ANDROID-1","active":{"name":"A","key":"a"},
                |"variants":[{"name":"Control","key":"control"},{"name":"A","key":"a"},{"name":"B","key":"b"}]}]}""".trimMargin().toByteArray()
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.use { body -> body.write(bytes) }
        }
        val buckets = mutableListOf<String?>()
        server.createContext("/app/v2/basket") {
            // Records the header of each basket request, or null when it is absent.
            buckets += it.requestHeaders.getFirst("X-XPMT-Tests")
            // A length of -1 sends 204 with no body, and close ends the exchange.
            it.sendResponseHeaders(204, -1)
            it.close()
        }
        server.start()
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val service = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), "http://localhost:${server.address.port}/")
            .create(ExperimentApi::class.java)

        val experiments = start(service)
        assertTrue(experiments.isVariantActive(home, Variant("a")))
        // The override is stored in the preference files that the next repository reads.
        experiments.toggleExperiment("app-ANDROID-1", "b")

        val restarted = start(service)
        assertTrue(restarted.isVariantActive(home, Variant("b")))
        // Only one variant is active at a time, so "a" is no longer reported.
        assertFalse(restarted.isVariantActive(home, Variant("a")))

        val client = OkHttpClient.Builder().addInterceptor(ExperimentInterceptor(ExperimentBucketStore(restarted, scope))).build()
        client.newCall(Request.Builder().url("http://localhost:${server.address.port}/app/v2/basket").build()).execute().close()
        // The header value is the experiment key and variant key joined by "_", and exactly one
        // basket request arrived.
        assertEquals(listOf("app-ANDROID-1_b"), buckets)
    }
}
