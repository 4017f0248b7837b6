package com.evsazo.shop.analytics.sponsored.work

import androidx.work.WorkManager
import com.evsazo.shop.App
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import start.AppRunner

/** A sponsored tile seen in a product list has its impression beacon sent to the backend by the sponsored worker. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SponsoredTileImpressionTest {
    @Test
    fun aSponsoredTilesImpressionReachesTheBackend() {
        AppRunner.run("sponsored") {
            // The worker runs on this app's configuration (an earlier test's app may hold the WorkManager).
            val app = RuntimeEnvironment.getApplication() as App
            WorkManager.initialize(app, app.workManagerConfiguration)
            listOf("wait:5000", "firstrun",
                "tap:Search", "wait:2000", "type:headphones", "wait:3000", "submit", "wait:3000",
                "scroll:Sonnel Studio wired headphones", "wait:3000").forEach(::step)
            val impressions = backend.shop.tracked.filter { it.first == "impressions" }.map { it.second!!.jsonObject }
            assertEquals(listOf("p003"), impressions.map { it["productId"]!!.jsonPrimitive.content })
            assertTrue(impressions.single()["beacon"]!!.jsonPrimitive.content.endsWith("/stand-in/beacon/impression/p003"))
        }
    }
}
