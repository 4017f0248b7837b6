/*
 * Builds a BasketViewModel over a real basket repository that talks to a local backend, and stubs
 * everything else. Two mutable fields steer the feature-flag and consent-repository stubs at call
 * time. Items are put on the backend over HTTP before the view model loads, and awaitSuccess waits
 * for a matching loaded state. Navigation events are gathered by actions() on the main dispatcher
 * and polled with awaitActions. The tests cover line totals after edits, the refresh after
 * checkout, and how a consent result or a checkout tap chooses between the consent page and
 * checkout.
 */
package com.evsazo.shop.basket2.ui

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.basket.awaitSuccess
import app.basket.basketRepository
import app.basket2.BasketAnalyticsReporter
import app.basket2.BasketAnalyticsRepository
import app.basket2.BasketEventForwarder
import app.basket2.BasketQuantityProvider
import app.basket2.PageRequestSender
import app.checkout.CheckoutResult
import app.data.Fetcher
import app.session.testInstallationIds
import app.settings2.SettingsRepository
import backend.Backend
import basket.BasketAddItem
import campaign.CampaignRepository
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import consentdomain.ConsentRepository
import consentresult.ConsentResult
import country.CountryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pagerequest.M2PageRequestDataProvider
import preferences.SharedPreferencesStore
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BasketViewModelTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The flag stub reads this field at each call, so a test must set it before the view model
     * asks.
     */
    private var activeConsent = false
    /**
     * The consent stub reads this field at each call, so a test can change the answer between two
     * checkout taps.
     */
    private var consentNeeded = false

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private fun viewModel(): BasketViewModel {
        val context = RuntimeEnvironment.getApplication()
        val repository = basketRepository(backend, scope)
        val tracker = noTracking
        val flags = object : FeatureFlags {
            override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
            // Only ACTIVE_CONSENT can ever be on, and only while activeConsent is true.
            override fun isEnabled(feature: Feature) = feature == Feature.ACTIVE_CONSENT && activeConsent
        }
        val settings = SettingsRepository(
            SharedPreferencesStore("USER_SETTINGS", context),
            app.settings.SharedPreferencesStore(context),
            CountryProvider { Locale("nl", "NL") },
        )
        val basketTracker = app.basket2.BasketTracker(tracker)
        val installation = testInstallationIds
        return BasketViewModel(
            analytics = BasketTracker(tracker, flags),
            addInteractor = BasketAnalyticsRepository(basketTracker, installation, repository),
            consentRepository = object : ConsentRepository {
                override suspend fun hasPendingConsents() = Result.success(consentNeeded)
                // These two stub methods throw if they are called, since these tests only ask
                // whether consents are pending.
                override suspend fun syncConsents() = error("not used")
                override suspend fun submitConsents(consents: List<consentdomain.Consent.ConsentItem>) = error("not used")
            },
            featureFlags = flags,
            getInteractor = BasketQuantityProvider(repository),
            refreshInteractor = PageRequestSender(repository),
            removeInteractor = BasketAnalyticsReporter(basketTracker, repository, settings),
            updateInteractor = BasketEventForwarder(basketTracker, repository),
            savedStateHandle = SavedStateHandle(),
            stateMapper = BasketStateLoader(context, Fetcher { _, _ -> null }),
            selectInteractor = object : SelectInteractor {
                override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
            },
            m2PageRequestDataProvider = object : M2PageRequestDataProvider {
                // The page request carries fixed client data and no further fields.
                override suspend fun getRequest() = com.evsazo.shop.analytics.m2.network.request.M2PageRequest(client.ClientData("installation", "basket-test"), null, null)
            },
            campaignRepository = object : CampaignRepository {
                override val campaignFlow = flowOf(null)
            },
        )
    }

    /** Adds a product to the basket of the stand-in's anonymous session, as another screen would. */
    private fun addOnTheBackend(productId: String) {
        // The body adds quantity 1 with an empty offer id, the same as the repository's own add
        // calls.
        val body = """{"productId":"$productId","offerId":"","quantity":1}""".toRequestBody("application/json".toMediaType())
        // The response is closed to release the connection, and its content is not checked.
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl + "app/v2/basket/items").post(body).build()).execute().close()
    }

    private fun BasketViewModel.actions(): MutableList<NavigationAction> {
        val actions = mutableListOf<NavigationAction>()
        // Main.immediate runs the collector at once when already on the main thread. The list is
        // only touched from the main thread.
        scope.launch(Dispatchers.Main.immediate) { getEvents().collect { actions += it } }
        // Idling lets the collector subscribe before any event is sent, so no event is lost.
        shadowOf(Looper.getMainLooper()).idle()
        return actions
    }

    @Test
    fun showsTheLinesAndTotalAndRecomputesItOnQuantityChangeAndRemoval() {
        addOnTheBackend("p001")
        addOnTheBackend("p002")
        val viewModel = viewModel()
        // Items are listed in the order they were added.
        val two = viewModel.awaitSuccess { it.items.size == 2 }
        assertEquals(listOf("p001", "p002"), two.items.map { it.productId })

        // Setting the first line to 3 while the second holds 1 gives 3 + 1 = 4 items, which is the
        // total checked next.
        runBlocking { viewModel.updateBasketItemQuantity(two.items[0], 3) }
        val raised = viewModel.awaitSuccess { it.items[0].quantity == 3 }
        assertEquals(4, raised.summary!!.totalQuantity)
        // The test only checks that the total changed, not its amount.
        assertTrue(raised.summary!!.total.value != two.summary!!.total.value)

        runBlocking { viewModel.removeBasketItem(raised.items[0]).getOrThrow() }
        // Removing p001 leaves only p002 at quantity 1, so the total quantity becomes 1.
        val one = viewModel.awaitSuccess { it.items.size == 1 }
        assertEquals(1, one.summary!!.totalQuantity)
        // The remaining line keeps its own price after the other line is removed.
        assertEquals(two.items[1].totalPrice, one.items[0].totalPrice)
    }

    @Test
    fun checkoutCompletedWithoutPaymentRefreshesTheBasket() {
        addOnTheBackend("p001")
        val viewModel = viewModel()
        viewModel.awaitSuccess { it.items.size == 1 }
        // This item is added after the first load, so it only appears if a payment result triggers
        // a reload.
        addOnTheBackend("p002")

        viewModel.onPaymentResult(CheckoutResult.CANCELED)
        // Only after both results is the second item expected to appear.
        viewModel.onPaymentResult(CheckoutResult.COMPLETED_WITHOUT_PAYMENT)

        viewModel.awaitSuccess { it.items.size == 2 }
    }

    @Test
    fun onlyAnAcceptedConsentOpensCheckout() {
        val viewModel = viewModel()
        val actions = viewModel.actions()

        viewModel.onConsentResult(ConsentResult.Declined)
        shadowOf(Looper.getMainLooper()).idle()
        // A declined consent sends no navigation event.
        assertEquals(emptyList<NavigationAction>(), actions)

        viewModel.onConsentResult(ConsentResult.Accepted)
        shadowOf(Looper.getMainLooper()).idle()
        // An accepted consent sends exactly one event, OpenCheckout.
        assertEquals(listOf(NavigationAction.OpenCheckout), actions)
    }

    @Test
    fun checkoutAsksForTheReturnPolicyConsentOnlyWhileConsentsArePending() {
        // ACTIVE_CONSENT is on, so a checkout tap asks the consent stub before it navigates.
        activeConsent = true
        val viewModel = viewModel()
        val actions = viewModel.actions()
        val checkout = BasketEvent.Checkout(emptyList(), null, isSmallButton = false, isSelectSheetPresent = false)

        consentNeeded = true
        viewModel.onEvent(checkout)
        // consentNeeded is flipped back straight after the first tap, so the assertion relies on
        // the view model having already read it as true.
        consentNeeded = false
        viewModel.awaitActions(actions, 1)
        viewModel.onEvent(checkout)
        viewModel.awaitActions(actions, 2)

        // The first tap opens the consent page and the second goes straight to checkout.
        assertEquals(listOf(NavigationAction.OpenConsentPage, NavigationAction.OpenCheckout), actions)
    }

    private fun BasketViewModel.awaitActions(actions: List<NavigationAction>, count: Int) {
        // The loop tries up to 200 times with a 20 ms sleep, about 4 seconds. On timeout it
        // returns quietly and leaves any failure to the caller's list assertion.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (actions.size >= count) return
            Thread.sleep(20)
        }
    }
}
