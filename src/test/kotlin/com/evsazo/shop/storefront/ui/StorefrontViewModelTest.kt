/*
 * Assembles the storefront view model from its real repository, mapper and interactor over
 * Retrofit against a local backend, with a stub page-request provider for an anonymous client. The
 * test waits for the electronics page to leave loading and checks the mapped sections. It then
 * clicks a carousel product and compares the navigation events collected on the view model's
 * scope.
 */
package com.evsazo.shop.storefront.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.mapper.StorefrontMapper
import app.storefront.StorefrontDetailsRepositoryImpl
import app.storefront.StorefrontServiceFactory
import app.storefront3.BannerSectionData
import app.storefront3.CategoryNavigationComponent
import app.storefront3.ProductCarouselComponent
import backend.Backend
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pagerequest.M2PageRequestDataProvider
import storefrontanalytics.StorefrontAnalytics
import storefrontdomain.StorefrontDetailsInteractor

/** A storefront (CMS) page from the backend; a tap on a carousel product opens it. */
@RunWith(RobolectricTestRunner::class)
class StorefrontViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theStorefrontsSectionsAndAProductTap() {
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().build(), OkHttpClient(), backend.baseUrl)
        val repository = StorefrontDetailsRepositoryImpl(
            StorefrontServiceFactory.createService(retrofit, OkHttpClient(), Moshi.Builder()), StorefrontMapper())
        val pageRequests = object : M2PageRequestDataProvider {
            // Every page request reports the same anonymous client, with null for the other two
            // arguments.
            override suspend fun getRequest() = M2PageRequest(ClientData("anonymous", "client"), null, null)
        }
        // The page id is read from the saved state under ARG_STOREFRONT_DETAILS_ID.
        val viewModel = StorefrontViewModel(SavedStateHandle(mapOf("ARG_STOREFRONT_DETAILS_ID" to "electronics")),
            StorefrontDetailsInteractor(repository), StorefrontAnalytics(noTracking), pageRequests)
        val actions = mutableListOf<StorefrontDetailsAction>()
        viewModel.viewModelScope.launch { viewModel.eventFlow.collect { actions += it } }
        var waits = 0
        // waits++ < 200 compares before incrementing, so at most 200 rounds of idling and 20 ms
        // sleeps run; the cast below throws ClassCastException if the state is then anything but
        // success.
        while (viewModel.stateFlow.value == StorefrontState.LoadingState && waits++ < 200) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val page = (viewModel.stateFlow.value as StorefrontState.SuccessState).storefrontDetails
        assertEquals("Electronics", page.title)
        // The category navigation must be the first middle-slot section.
        assertEquals(CategoryNavigationComponent::class, page.middleSlot.first()::class)
        assertEquals("Electronics", page.mellaTro?.title)
        // The theme cards' blank subtitle is dropped; the cards keep their own colour.
        val themes = page.middleSlot.filterIsInstance<BannerSectionData>().single().mivaNo
        // single() above throws unless there is exactly one banner section; this one assert
        // compares the title, a null subtitle and the first card's colour.
        assertEquals(listOf("Themes", null, "#EEEEEE"), listOf(themes.title, themes.subtitle, themes.mivaNo.first().cardBackgroundColor))
        val product = page.middleSlot.filterIsInstance<ProductCarouselComponent>().single().products.products.first()
        viewModel.onEvent(StorefrontEvent.OnProductCardClick(product.id, product.promoCode))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one action is expected, opening the product's details, with null as its second
        // value.
        assertEquals(listOf<StorefrontDetailsAction>(StorefrontDetailsAction.OpenProductDetails(product.id, null)), actions)
    }
}
