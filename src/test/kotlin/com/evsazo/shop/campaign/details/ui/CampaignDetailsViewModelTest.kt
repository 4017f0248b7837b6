/*
 * Builds a CampaignDetailsViewModel with a real Retrofit service against the local backend, a
 * tracker that records screen views, and a SavedStateHandle carrying the campaign arguments. It
 * then polls the main looper until the state leaves Loading. Finally it checks the Success data
 * and that exactly one screen view was tracked.
 */
package com.evsazo.shop.campaign.details.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.ScreenView
import app.campaign4.CampaignArguments
import app.campaign4.CampaignTracker
import app.di.RetrofitFactory
import app.mapper.StorefrontMapper
import backend.Backend
import com.evsazo.shop.network.json.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import evlerix.EvleRixMapper
import interactor.CampaignDetailsInteractor
import interactor.CampaignDetailsService
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pagerequest.M2PageRequestDataProvider

/** A campaign page from the backend by its campaign id: its hero banner and product carousel, its page view tracked. */
@RunWith(RobolectricTestRunner::class)
class CampaignDetailsViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun loadsTheCampaignAndTracksItsPage() {
        val screens = mutableListOf<ScreenView>()
        // Only screen views are recorded and the other calls do nothing, so the final size check
        // counts page views alone.
        val tracker = object : AnalyticsTracker {
            override suspend fun resetAppsFlyer() = Unit
            override fun dispatch(action: AnalyticsAction) = Unit
            override fun trackScreenView(screenView: ScreenView) { screens += screenView }
        }
        // LocalDateAdapter is registered with add, and the reflective Kotlin factory with addLast,
        // so the specific adapter is consulted before the reflective one.
        val moshi = Moshi.Builder().add(LocalDateAdapter()).addLast(KotlinJsonAdapterFactory()).build()
        val service = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl).create(CampaignDetailsService::class.java)
        val viewModel = CampaignDetailsViewModel(
            CampaignDetailsInteractor(service, StorefrontMapper(), EvleRixMapper()),
            SavedStateHandle(mapOf("ARG_CAMPAIGN_DETAILS" to CampaignArguments(1, listOf("shelf-1")))),
            CampaignTracker(tracker),
            object : M2PageRequestDataProvider { override suspend fun getRequest() = null },
        )
        // Runs up to 200 rounds with a 20 ms sleep each, about 4 seconds plus idling time;
        // return@repeat ends only the current round, so after loading ends the remaining rounds
        // still idle the looper but skip the sleep.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.uiState.value !is CampaignUiState.Loading) return@repeat
            Thread.sleep(20)
        }

        // The cast throws ClassCastException if the state is an error or is still Loading after
        // the loop.
        val data = (viewModel.uiState.value as CampaignUiState.Success).campaignDetailsData
        assertEquals("Electronics days", data.heroBannerData?.title)
        assertEquals(backend.shop.product("p001").title, data.productCarousel?.products?.first()?.title)
        assertEquals(1, screens.size)
    }
}
