/*
 * Builds a HomeViewModel whose collaborators mostly do nothing, with a repository over the backend
 * from homeRepository. The tests switch backend behaviour with empty PUT requests before and
 * between loads. The first expects Failure during maintenance and then a Success feed after retry,
 * with the top picks in rating order. The second expects the emergency banner to show and to
 * disappear after its close action and a reload.
 */
package com.evsazo.shop.home.ui

import android.os.Looper
import app.analytics.m2.M2PageRequestDataProvider
import app.analytics.noTracking
import app.campaign.CampaignProduct
import app.deals.HomeTopPicksForYouCarouselComponent
import app.flags2.FlagRepository
import app.flags2.OneTimeFlag
import app.home.TestFeatureFlags
import app.home.homePageRequest
import app.home.homeRepository
import app.home2.HomeAnalyticsTracker
import app.settings5.Experiment
import app.settings5.Experiments
import app.settings5.Variant
import app.wishlist2.UpdateInteractor
import app.wishlist2.WishListInteractor
import alertbanner.AlertBannerStyle
import backend.Backend
import com.evsazo.shop.features.Feature
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.di.RetrofitFactory
import emergency.DismissEmergencyInteractor
import emergency.EmergencyApi
import emergency.EmergencyStore
import emergency.EmergencyInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wishlist.WishList
import wishlist.WishListUpdateAnalytics
import wishlist.ui.add.WishListAddPresenter

/** The home feed from the backend, and the error view whose retry loads it. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * For example, setMaintenance(true) sends a PUT to "maintenance?active=true" under the
     * backend's control path.
     */
    private fun setMaintenance(active: Boolean) = put("maintenance?active=$active")

    /**
     * Sends a PUT with an empty body and closes the response; the status code is not checked, so a
     * failed toggle shows up only in a later assertion.
     */
    private fun put(path: String) {
        val request = Request.Builder().url("${backend.baseUrl}stand-in/$path").put(ByteArray(0).toRequestBody()).build()
        OkHttpClient().newCall(request).execute().close()
    }

    /**
     * Polls for up to 5 seconds, advancing the main looper 10 ms and sleeping 10 ms per round; on
     * timeout it returns quietly and leaves the caller's assertions to report it.
     */
    private fun settle(viewModel: HomeViewModel, until: (HomeState) -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!until(viewModel.uiState.value) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /**
     * With emergency left null, the do-nothing dismiss interactor below is used and null is passed
     * to homeRepository.
     */
    private fun homeViewModel(flags: TestFeatureFlags = TestFeatureFlags(), emergency: EmergencyStore? = null): HomeViewModel {
        val tracker = noTracking
        // Experiments never emit and report every variant as inactive.
        val experiments = object : Experiments {
            override val experiments = MutableSharedFlow<Set<Experiment>>()
            override suspend fun refresh() = Unit
            override fun isVariantActive(experiment: Experiment, variant: Variant) = false
            override fun toggleExperiment(experimentKey: String, variantName: String) = Unit
        }
        // Every one-time flag reads as off and its observation emits false once.
        val oneTimeFlags = object : FlagRepository {
            override fun setFlag(flag: OneTimeFlag, enabled: Boolean) = Unit
            override fun isFlagEnabled(flag: OneTimeFlag) = false
            override fun observeFlag(flag: OneTimeFlag) = flowOf(false)
        }
        val wishLists = object : WishListInteractor {
            override val flow = MutableStateFlow(emptyList<WishList>())
        }
        val updates = object : UpdateInteractor {
            override suspend fun addProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = TODO()
            override suspend fun moveProducts(fromWishlistId: String, toWishlistId: String, products: List<String>) = TODO()
            override suspend fun removeProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = TODO()
            override suspend fun addProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = TODO()
            override suspend fun removeProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = TODO()
        }
        // Every page request is homePageRequest, whatever the page name.
        val pageRequests = object : M2PageRequestDataProvider {
            override suspend fun createPageRequest(pageName: String) = homePageRequest
        }
        val dismiss = object : DismissEmergencyInteractor {
            override fun dismiss(emergency: EmergencyInfo) = Unit
        }
        // The same repository object fills two constructor positions of HomeViewModel.
        val repository = homeRepository(backend, flags, emergency)
        // When an EmergencyStore is given it also serves as the dismiss interactor, otherwise the
        // do-nothing one does.
        return HomeViewModel(
            HomeAnalyticsTracker(tracker, flags), experiments, oneTimeFlags, repository, repository, emergency ?: dismiss,
            WishListAddPresenter(flags, wishLists, updates), pageRequests, flags, "PHONE",
        )
    }

    @Test
    fun failedHomeShowsTheErrorWhoseRetryLoadsTheFeed() {
        // Maintenance is switched on before the view model exists, so its first load fails.
        setMaintenance(true)
        val viewModel = homeViewModel()
        // Waits for any state other than Loading, then requires exactly Failure.
        settle(viewModel) { it != HomeState.Loading }
        assertEquals(HomeState.Failure, viewModel.uiState.value)

        setMaintenance(false)
        // Retry comes only after maintenance is off, so the reload can succeed.
        viewModel.onEvent(HomeAction2.RetryLoadHome)
        settle(viewModel) { it is HomeState.Success }

        val home = viewModel.uiState.value as HomeState.Success
        assertTrue(home.searchBarComponent != null)
        val topPicks = home.components.filterIsInstance<HomeTopPicksForYouCarouselComponent>().single()
        // Expected picks are the products with at least one review, highest rating first, at most
        // eight; ratings 4.8, 4.5 and 4.9 become 4.9, 4.8 and 4.5, and sortedByDescending is
        // stable, so equal ratings keep the map's order.
        val expected = backend.shop.products.values.filter { it.reviews.isNotEmpty() }.sortedByDescending { it.rating }.take(8)
        assertEquals(expected.map { it.title }, topPicks.products.map { (it as CampaignProduct).title })
    }

    @Test
    fun theBackendsEmergencyMessageShowsAndItsCloseRemovesItOnTheNextLoad() {
        // The backend's emergency message is switched on before anything loads.
        put("emergency?active=true")
        // The dismissal flag is enabled on the same flags the view model and the store receive;
        // the close action is then required by the !! below.
        val flags = TestFeatureFlags().apply { setEnabled(Feature.EMERGENCY_MESSAGE_DISMISSAL, true) }
        // Here add registers KotlinJsonAdapterFactory, with no other adapter in the builder.
        val api = RetrofitFactory.provideMainRetrofit(Moshi.Builder().add(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
            .create(EmergencyApi::class.java)
        val viewModel = homeViewModel(flags, EmergencyStore(api, flags))
        settle(viewModel) { it is HomeState.Success }

        val banner = (viewModel.uiState.value as HomeState.Success).emergency!!
        assertEquals("Deliveries delayed" to AlertBannerStyle.Warning, banner.title to banner.style)
        // Closing alone is not checked; the state is read only after reloadIfRefreshed, so removal
        // is expected from the next load.
        banner.onCloseClicked!!.invoke()
        viewModel.reloadIfRefreshed()
        // Waits for a Success without an emergency, up to the usual 5 seconds.
        settle(viewModel) { it is HomeState.Success && it.emergency == null }

        assertEquals(null, (viewModel.uiState.value as HomeState.Success).emergency)
    }
}
