/*
 * Checks that the ad loader fetches a custom-native ad from a locally started backend and that
 * recording a click passes the ad's address to the click callback. The loader runs in an
 * unconfined coroutine, and idleUntil drives both the main looper and real time until each step
 * finishes.
 */
package app.ads2

import ads2.DefaultConfigProvider
import ads2.GoogleAdProvider
import advertisement.Advertisement
import advertisement.AdvertisementRequest
import android.os.Looper
import backend.Backend
import environment.ShopEnvironmentSource
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The home's ad unit loads its custom-native ad (through the ad SDK stand-in), and its click gives the ad's address. */
@RunWith(RobolectricTestRunner::class)
class AdvertisementLoaderTest {
    /**
     * Starting in the field initializer sets the property before any test body builds an ad
     * provider.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 5 s, advancing the main looper by 20 ms of simulated time and sleeping 20 ms
     * of real time each round. That lets both posted callbacks and other threads progress. On
     * timeout it returns quietly, so the following assertion reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    @Test
    fun theHomeAdLoadsAndItsClickGivesItsAddress() {
        val loader = AdvertisementLoader(GoogleAdProvider(RuntimeEnvironment.getApplication(), DefaultConfigProvider().environment))
        val clicked = mutableListOf<String>()
        var ad: Advertisement? = null
        val request = AdvertisementRequest("home-display-ad", "app/home", mapOf("page" to "home"), null)
        // Dispatchers.Unconfined runs the body on this thread until its first suspension, so no
        // other dispatcher needs to be driven.
        val load = CoroutineScope(Dispatchers.Unconfined).launch { ad = loader.fetch(request) { clicked += it } }
        idleUntil { load.isCompleted }

        assertEquals("Arcway Pulse headphones", ad?.title)
        ad!!.recordClick()
        // The click callback can arrive later, so the test waits for it before comparing.
        idleUntil { clicked.isNotEmpty() }
        assertEquals(listOf("https://www.shop.example/nl/nl/p/arcway-pulse/p001/"), clicked)
    }
}
