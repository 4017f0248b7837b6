/*
 * Wires a country-switch view model over real settings storage and a basket repository backed by a
 * local Backend, with the device locale fixed to nl-NL. Switching to Belgium must emit BE once
 * through the selected-country LiveData and update the stored selection. It must also lead the
 * basket to a state whose shop context is BE. The LiveData is delivered by idling the main looper
 * by hand; the basket flow is awaited with a timeout.
 */
package app.country.switcher

import android.os.Looper
import app.analytics.noTracking
import app.basket.basketRepository
import app.basket2.BasketEventForwarder
import app.basket2.BasketTracker
import app.basket2.CountryUpdateFacade
import app.settings.SharedPreferencesStore as KeyValueStore
import app.settings2.SettingsRepository
import backend.Backend
import basket.BasketData
import com.evsazo.shop.user.country.Country
import country.CountryProvider
import countryswitch.CountrySwitchInteractor
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class CountrySwitchViewModelTest {
    private val backend = Backend().start()
    /**
     * Dispatchers.IO keeps coroutines started in this scope off the main looper, which the test
     * idles by hand.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun choosingBelgiumMovesTheBasketAndTheAppToTheBelgianShop() {
        val context = RuntimeEnvironment.getApplication()
        // With the locale provider fixed to nl-NL, the remaining country is expected to be BE
        // before any switch.
        val settings = SettingsRepository(
            SharedPreferencesStore("USER_SETTINGS", context), KeyValueStore(context), CountryProvider { Locale("nl", "NL") },
        )
        val analytics = noTracking
        val basket = basketRepository(backend, scope)
        val viewModel = CountrySwitchViewModel(
            CountrySwitchInteractor(CountryUpdateFacade(BasketEventForwarder(BasketTracker(analytics), basket)), settings), settings,
        )
        assertEquals(Country.BE, viewModel.countryData.remainingCountry)
        val chosen = mutableListOf<Country>()
        viewModel.getSelectedCountry().observeForever { chosen += it }

        viewModel.switchCountry(Country.BE)
        // Polls for up to 10 seconds, idling the main looper so that the LiveData observer is
        // called.
        val end = System.currentTimeMillis() + 10_000
        while (chosen.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(listOf(Country.BE), chosen)
        assertEquals(Country.BE, viewModel.countryData.selectedCountry)
        val shopContext = runBlocking {
            // Waits for the first basket state whose data has BE as its shop context. The safe
            // cast skips failures and states that are not BasketData.
            withTimeout(10_000) { basket.stateFlow.first { (it.getOrNull() as? BasketData)?.shopContext == Country.BE } }
        }
        assertEquals(Country.BE, (shopContext.getOrThrow() as BasketData).shopContext)
    }
}
