/*
 * Checks that the pre-checkout Select toggle adds the membership to the basket and removes it
 * again through the real basket repository. The view model is wired with analytics that go nowhere
 * and Select data in which the user is not a member. Its promoState values are recorded and
 * awaited after each toggle.
 */
package app.basket.select

import android.os.Looper
import app.analytics.noTracking
import app.basket.basketRepository
import app.basket2.AddToBasketUseCase
import app.basket2.BasketAnalyticsReporter
import app.basket2.BasketAnalyticsRepository
import app.basket2.BasketFlowProvider
import app.basket2.BasketQuantityProvider
import app.basket2.BasketRemovalFacade
import app.basket2.BasketTracker
import app.session.testInstallationIds
import app.settings2.SettingsRepository
import backend.Backend
import basket.BasketAddItem
import country.CountryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore
import select.SelectData
import select.SelectInteractor
import select.SelectMembership
import java.time.Duration
import java.util.Locale

/** The pre-checkout dialog's Select toggle puts the membership into the backend's basket and takes it out. */
@RunWith(RobolectricTestRunner::class)
class BasketSelectViewModelTest {
    private val backend = Backend().start()
    /**
     * The SupervisorJob keeps one failed repository coroutine from cancelling the others; network
     * work runs on IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // Cancelling the scope before stopping the backend ends the repository's requests first.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun theToggleAddsAndRemovesSelectInTheBasket() {
        val context = RuntimeEnvironment.getApplication()
        val basket = basketRepository(backend, scope)
        // A product is added first, so the basket is not empty when the dialog's view model
        // starts.
        runBlocking { basket.addItem(BasketAddItem("p001", ""), null) }
        val tracker = noTracking
        val settings = SettingsRepository(SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") })
        val installation = testInstallationIds
        // Add and remove go through the same repository instance, so the toggle's changes show up
        // in the flow the view model reads.
        val viewModel = BasketSelectViewModel(
            SelectPromoAnalytics(tracker),
            AddToBasketUseCase(BasketAnalyticsRepository(BasketTracker(tracker), installation, basket), settings),
            BasketRemovalFacade(BasketAnalyticsReporter(BasketTracker(tracker), basket, settings)),
            BasketFlowProvider(BasketQuantityProvider(basket)),
            object : SelectInteractor {
                override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
            },
        )
        val states = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner and records every value the promo state emits,
        // in order.
        viewModel.promoState.observeForever { states += it }
        // The basket's first fetch comes in before the toggle, as on screen; a later one would overwrite the toggle's result.
        awaitLast(states, false)

        viewModel.onSelectToggled(true)
        awaitLast(states, true)
        viewModel.onSelectToggled(false)
        awaitLast(states, false)
    }

    /**
     * Up to 1000 rounds, each advancing the main looper 50 ms and sleeping 20 ms, until the last
     * recorded state equals expected. Only the latest value counts, not the ones before it.
     */
    private fun awaitLast(states: List<Boolean>, expected: Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (states.lastOrNull() == expected) return
            Thread.sleep(20)
        }
        // Reached only on timeout; it fails with the last state seen.
        assertEquals(expected, states.lastOrNull())
    }
}
