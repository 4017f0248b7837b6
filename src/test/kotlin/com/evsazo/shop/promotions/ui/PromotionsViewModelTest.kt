/*
 * Contains two tests and the promotionsViewModel builder that PromotionsScreenTest also uses. The
 * first test polls uiStateFlow until Content and checks that the day deal's URL points to one of
 * the backend's products. It then checks that handling an EvleRix event emits OpenEvleRix with the
 * same URL and promo parameter. The second test drives PagedPromotionsLoader over a
 * RemotePageSource that records its requests, with M2 rendering turned on. It checks that the
 * first request uses the provider's page id and that the next one uses the id returned by the
 * previous page. The builder wires the real repository, mappers and Retrofit to the backend URL,
 * with simple objects for select, experiments, wish lists and tracking.
 */
package com.evsazo.shop.promotions.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.home.TestFeatureFlags
import app.page.data.PageDataSourceImpl
import app.pricing2.PriceInfoMapper
import app.settings5.Experiment
import app.settings5.Experiments
import app.settings5.Variant
import app.wishlist2.UpdateInteractor
import app.wishlist2.WishListInteractor
import app.page.data.RemotePageSource
import backend.Backend
import client.ClientData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.features.Feature
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import com.evsazo.shop.network.json.LocalDateAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import evlerix.EvleRixMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pagerequest.M2PageRequestDataProvider
import promotion.tracking.PromotionTracker
import promotions.PromotionsApi
import promotions.PromotionsRepository
import promotions.data.PromotionsData
import promotions.mapper.CategoryMapper
import promotions.mapper.ProductMapper
import promotions.mapper.PromotionsResponseMapper
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import solvovel.SavedStateSolvoVel
import wishlist.WishList
import wishlist.WishListUpdateAnalytics
import wishlist.ui.add.WishListAddPresenter

/** The promotions overview shows the backend's day deal, and tapping it opens the deal. */
@RunWith(RobolectricTestRunner::class)
class PromotionsViewModelTest {
    /**
     * No system property is set. The builder passes the backend's base URL straight to Retrofit.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun dayDealFromTheBackendOpensOnTap() = runBlocking {
        val viewModel = promotionsViewModel(backend)
        // The loop ends on Content or after 5 seconds. If the state is still not Content, the cast
        // below throws.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.uiStateFlow.value !is PromotionsUiState.Content && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The !! fails the test if the Content state carries no day deal.
        val deal = (viewModel.uiStateFlow.value as PromotionsUiState.Content).evleRixData!!
        // The expected deal URL is the backend base URL followed by "p/" and a product id. The
        // assert checks it against every product the backend holds.
        assertTrue(backend.shop.products.values.any { deal.url == "${backend.baseUrl}p/${it.id}" })

        var opened: PromotionNavigation? = null
        // On Dispatchers.Unconfined the collector subscribes before handleEvent runs. first()
        // takes one action and completes, and join waits for it.
        val collector = launch(Dispatchers.Unconfined) { opened = viewModel.actions.first() }
        viewModel.handleEvent(PromotionEvent.EvleRix(deal.url, deal.promoParameter))
        collector.join()
        assertEquals(PromotionNavigation.OpenEvleRix(deal.url, deal.promoParameter), opened)
    }

    @Test
    fun nextPageRequestCarriesThePreviousPagesM2Id() = runBlocking {
        // Records the M2PageRequest passed to each loadPage call, in call order. Null is kept as
        // well.
        val requests = mutableListOf<M2PageRequest?>()
        val pages = object : RemotePageSource {
            override suspend fun load(): Any? = null
            override suspend fun loadPage(m2PageRequest: M2PageRequest?, page: Int, pageSize: Int): Any? {
                requests += m2PageRequest
                // Each page reports "m2-page-" plus its page argument as the first value. The
                // assert expects the second request to carry "m2-page-1", so the first fetchPage,
                // at offset 0, must reach loadPage with page 1.
                return PromotionsData("m2-page-$page", 10, emptyList())
            }
        }
        // With M2_RENDER_PROMOTIONS enabled, the loader sends M2 page requests. The assert depends
        // on that.
        val flags = TestFeatureFlags().apply { setEnabled(Feature.M2_RENDER_PROMOTIONS, true) }
        val provider = object : M2PageRequestDataProvider {
            // The first request's client data has the page id "Promotion page". The assert expects
            // this value at index 0.
            override suspend fun getRequest() = M2PageRequest(ClientData("anonymous", "client", pageId = "Promotion page"), null, null)
        }
        val loader = PagedPromotionsLoader(5, MutableStateFlow(0), pages, flags, provider)
        loader.fetchPage(0, 5)
        loader.fetchPage(5, 5)
        // Maps each recorded request to its page id. A null request or client data shows as null
        // and fails the comparison.
        assertEquals(listOf("Promotion page", "m2-page-1"), requests.map { it?.clientData?.pageId })
    }
}

/** The promotions overview's view model over the app's repository and mappers, against [backend]. */
internal fun promotionsViewModel(backend: Backend): PromotionsViewModel {
    // The currency, BigDecimal, monetary and date adapters are added before the reflective Kotlin
    // factory, which goes last. Those types are therefore read by their own adapters.
    val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter())
        .add(LocalDateAdapter()).addLast(KotlinJsonAdapterFactory()).build()
    val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
    val select = object : SelectInteractor {
        // Select data with no membership, read by the repository through select.
        override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
    }
    val source = PageDataSourceImpl(
        PromotionsRepository(
            EvleRixMapper(), PromotionsResponseMapper(CategoryMapper(ProductMapper(PriceInfoMapper()))),
            PromotionsApi.create(retrofit), select,
        ),
    )
    val flags = TestFeatureFlags()
    val experiments = object : Experiments {
        // No variant is ever active, and the experiments flow has no replay and is never emitted
        // to here.
        override val experiments = MutableSharedFlow<Set<Experiment>>()
        override suspend fun refresh() = Unit
        override fun isVariantActive(experiment: Experiment, variant: Variant) = false
        override fun toggleExperiment(experimentKey: String, variantName: String) = Unit
    }
    val tracker = noTracking
    val wishLists = object : WishListInteractor {
        // Starts and stays with no wish lists.
        override val flow = MutableStateFlow(emptyList<WishList>())
    }
    val updates = object : UpdateInteractor {
        override suspend fun addProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = TODO()
        override suspend fun moveProducts(fromWishlistId: String, toWishlistId: String, products: List<String>) = TODO()
        override suspend fun removeProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = TODO()
        override suspend fun addProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = TODO()
        override suspend fun removeProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = TODO()
    }
    val pageRequests = object : M2PageRequestDataProvider {
        override suspend fun getRequest(): com.evsazo.shop.analytics.m2.network.request.M2PageRequest = TODO()
    }
    // The same SavedStateHandle goes to SavedStateSolvoVel and to the view model, so both use one
    // saved state.
    val state = SavedStateHandle()
    // The loader lambda builds a new PagedPromotionsLoader for each page size and total it is
    // given, over the same page source, flags and request provider as the view model.
    return PromotionsViewModel(
        experiments, source, { size, total -> PagedPromotionsLoader(size, total, source, flags, pageRequests) },
        WishListAddPresenter(flags, wishLists, updates), PromotionTracker(tracker), SavedStateSolvoVel(state), state,
    )
}
