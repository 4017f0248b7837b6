/*
 * Runs the AppsFlyer GDPR submitter twice against a local Backend through a Retrofit GdprService.
 * With an empty identity value, the backend must record no forget request. With "af-1234" it must
 * record exactly one, whose appsflyer object carries that value.
 */
package app.coroutines

import app.di.RetrofitFactory
import backend.Backend
import com.evsazo.shop.privacy.data.client.AppsFlyerIdentityRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The attribution id is sent to be forgotten; with no id nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class AppsFlyerGdprSubmitterTest {
    /**
     * Each test instance starts its own backend, which tearDown stops.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun identityIsSentToBeForgottenOnlyWhenKnown() = runBlocking {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val service = GdprService.create(RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl))

        AppsFlyerGdprSubmitter(service, AppsFlyerIdentityRequest(identityValue = "")).execute()
        assertEquals(0, backend.shop.forgetRequests.size)

        AppsFlyerGdprSubmitter(service, AppsFlyerIdentityRequest(identityValue = "af-1234")).execute()
        // single() fails unless exactly one request has arrived, so the empty-id call above must
        // not have sent one either.
        val identity = backend.shop.forgetRequests.single().jsonObject["appsflyer"]!!.jsonObject
        assertEquals("af-1234", identity["identityValue"]!!.jsonPrimitive.content)
    }
}
