/*
 * Builds OffersViewModel for product p003 over the local backend. The offers repository uses
 * Retrofit with the reflection Kotlin JSON adapter. The add-to-basket path goes through
 * BasketAnalyticsRepository over a basket repository running in a scope the test owns. The test
 * waits for content and compares the offers, split by condition, with the backend's own data. It
 * then adds the single second-hand offer and waits for a status. await advances the main looper,
 * so work posted to the main thread runs while the test polls.
 */
package app.offers2

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.analytics.noTracking
import app.basket.basketRepository
import app.basket2.AddToBasketUseCase
import app.basket2.BasketAnalyticsRepository
import app.basket2.BasketTracker
import app.di.RetrofitFactory
import app.offers.OfferApi
import app.session.testInstallationIds
import app.settings2.SettingsRepository
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import country.CountryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import offers.OffersRepository
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore
import java.time.Duration
import java.util.Locale

/** The price overview shows a product's new and second-hand offers, and an offer goes into the basket. */
@RunWith(RobolectricTestRunner::class)
class OffersViewModelTest {
    private val backend = Backend().start()
    /**
     * SupervisorJob keeps one failed child from cancelling the others. The scope is given to the
     * basket repository and cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // Cancellation of the basket coroutines is requested before the server they call is
        // stopped.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun offersOfBothConditionsAndOneAddedToTheBasket() {
        val context = RuntimeEnvironment.getApplication()
        val tracker = noTracking
        val installation = testInstallationIds
        // Settings read the USER_SETTINGS preferences and the app settings store, with the country
        // fixed to nl-NL.
        val settings = SettingsRepository(SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") })
        // addLast places the reflection factory after any other adapters, so it handles only the
        // types that no other adapter covers.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        // SavedStateHandle seeds productId p003 as the view model's argument.
        val viewModel = OffersViewModel(
            AddToBasketUseCase(BasketAnalyticsRepository(BasketTracker(tracker), installation, basketRepository(backend, scope)), settings),
            OffersRepository(retrofit.create(OfferApi::class.java)), tracker, SavedStateHandle(mapOf("productId" to "p003")),
        )
        // await gives up silently after 500 rounds, about 10 s at most. The cast below then fails
        // if content never arrived.
        await { viewModel.uiState.value is OffersState.Content }

        val content = viewModel.uiState.value as OffersState.Content
        // The expected offers come straight from the backend's catalog entry for the same product.
        val offers = backend.shop.product("p003").offers
        // Any condition other than SECOND_HAND counts as new, and each list must keep the
        // backend's order.
        assertEquals(offers.filter { it.condition != "SECOND_HAND" }.map { it.id }, content.newOffers.map { it.id })
        assertEquals(offers.filter { it.condition == "SECOND_HAND" }.map { it.id }, content.secondHandOffers.map { it.id })
        // The new tab is the one selected when content first appears.
        assertEquals(ProductCondition.NEW, viewModel.selectedTab.value)

        // single throws unless the product has exactly one second-hand offer.
        viewModel.addToBasket(content.secondHandOffers.single())
        // Waits for any status, success or failure, so the next assert sees the actual result.
        await { viewModel.addToBasketStatus.value != null }
        assertEquals(ResultStatus.SUCCESS, viewModel.addToBasketStatus.value)
    }

    /**
     * Up to 500 rounds of advancing the main looper 10 ms and sleeping 10 ms. It returns as soon
     * as done is true and does not fail on timeout.
     */
    private fun await(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(10)
        }
    }
}
