package com.evsazo.shop.analytics.sponsored.work

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.analytics.sponsored.BeaconTransmitter
import app.analytics.sponsored.SponsoredAnalyticsReporter
import app.analytics.sponsored.SponsoredBeaconApi
import app.analytics.sponsored.SponsoredMeasurementEnqueuer
import app.analytics.sponsored.SponsoredProductTracking
import app.di.RetrofitFactory
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.config.AppWorkerFactory
import work.config.WorkManagerProvider

/** Jobs 106 and 108: an impression goes through the app's WorkManager configuration to the sponsored worker, which sends its beacon. */
@RunWith(RobolectricTestRunner::class)
class SponsoredWorkerTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun anImpressionIsSentAsABeaconByTheSponsoredWorker() {
        val context = RuntimeEnvironment.getApplication()
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        val queue = SponsoredWorkerModule.provideQueue()
        val factory = SponsoredWorkerModule.provideWorkerFactory(
            SponsoredWorker.SponsoredWorkerFactory(BeaconTransmitter(queue, SponsoredBeaconApi.createApi(retrofit)))
        )
        androidx.work.WorkManager.initialize(context, WorkManagerProvider.createConfiguration(false, AppWorkerFactory(setOf(factory))))
        val reporter = SponsoredAnalyticsReporter(SponsoredMeasurementEnqueuer(WorkManagerProvider.getWorkManager(context), queue))

        val tracking = SponsoredProductTracking(
            productId = "1001", sellerId = "0", advertisingToolType = "SPONSORED_PRODUCTS", advertiserId = null, provider = null,
            impressionBeaconUrl = "${backend.baseUrl}beacon/impression/1001", clickBeaconUrl = "${backend.baseUrl}beacon/click/1001",
        )
        reporter.onImpression(tracking)
        reporter.onImpression(tracking)

        val end = System.currentTimeMillis() + 10_000
        while (backend.shop.tracked.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
        Thread.sleep(200)
        val (path, body) = backend.shop.tracked.single()
        assertEquals("impressions", path)
        assertEquals("${backend.baseUrl}beacon/impression/1001", body!!.jsonObject["beacon"]!!.jsonPrimitive.content)
    }
}
