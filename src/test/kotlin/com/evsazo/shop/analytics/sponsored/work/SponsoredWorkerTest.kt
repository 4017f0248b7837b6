/*
 * Starts the Backend and publishes its base URL as ShopEnvironmentSource.PROPERTY. It initializes
 * WorkManager with the App's own configuration and gets the SponsoredEventListener from the app's
 * generated component by reflection. It reports the same impression twice, waits for the backend
 * to record tracking, and expects exactly one "impressions" entry carrying the impression beacon
 * URL.
 */
package com.evsazo.shop.analytics.sponsored.work

import app.analytics.sponsored.SponsoredEventListener
import app.analytics.sponsored.SponsoredProductTracking
import androidx.work.WorkManager
import backend.Backend
import com.evsazo.shop.App
import environment.ShopEnvironmentSource
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication

/** An impression goes through the app's WorkManager configuration to the sponsored worker, which sends its beacon. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SponsoredWorkerTest {
    /**
     * The property is set while the test instance is built, before the lazily loaded App is first
     * accessed.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anImpressionIsSentAsABeaconByTheSponsoredWorker() {
        val app = RuntimeEnvironment.getApplication() as App
        // Work is scheduled with this App's own configuration rather than a default one.
        WorkManager.initialize(app, app.workManagerConfiguration)
        // The listener the app's product pages and lists are given (the component has no public accessor for it).
        val component = app.generatedComponent()
        // getDeclaredMethod finds only methods declared on the component's own class. isAccessible
        // lets a non-public one be invoked.
        val reporter = component.javaClass.getDeclaredMethod("sponsoredEventListener").apply { isAccessible = true }
            .invoke(component) as SponsoredEventListener

        // The beacon URLs join baseUrl and "beacon/…" with no separator, so baseUrl has to supply
        // the slash.
        val tracking = SponsoredProductTracking(
            productId = "1001", sellerId = "0", advertisingToolType = "SPONSORED_PRODUCTS", advertiserId = null, provider = null,
            impressionBeaconUrl = "${backend.baseUrl}beacon/impression/1001", clickBeaconUrl = "${backend.baseUrl}beacon/click/1001",
        )
        reporter.onImpression(tracking)
        // Reported twice with equal tracking; single() below expects only one recorded entry.
        reporter.onImpression(tracking)

        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 seconds until the first entry is recorded.
        while (backend.shop.tracked.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        // An extra 200 ms lets a second send arrive, if there is one, before single() checks that
        // only one was recorded.
        Thread.sleep(200)
        // single fails on zero entries or on more than one. body!! below fails if the entry has no
        // body.
        val (path, body) = backend.shop.tracked.single()
        assertEquals("impressions", path)
        assertEquals("${backend.baseUrl}beacon/impression/1001", body!!.jsonObject["beacon"]!!.jsonPrimitive.content)
    }
}
