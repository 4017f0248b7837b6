/*
 * Assembles SelectCalculatorViewModel from a basket repository and Retrofit services bound to the
 * test Backend, a session holder, a SettingsRepository on two preference stores, and a
 * SelectInteractor that reports no membership. The same source selection is made twice: logged out
 * it yields a Login effect, and once a session is set it yields LoadScreen. The test then polls
 * the state until the calculator's cost overview arrives and checks that it lists the basket's
 * item.
 */
package com.evsazo.shop.select.calculator

import android.os.Looper
import app.analytics.noTracking
import app.basket.basketRepository
import app.basket2.AddToBasketUseCase
import app.basket2.BasketAnalyticsRepository
import app.basket2.BasketTracker
import app.di.RetrofitFactory
import app.di3.SelectCalculatorRepositoryImpl
import app.di3.SelectCalculatorServiceFactory
import app.select.calculator.SelectCalculatorDestination
import app.session.Login
import app.session.Session
import app.session.testInstallationIds
import app.session.testSessions
import app.settings2.SettingsRepository
import backend.Backend
import basket.BasketAddItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import country.CountryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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

@RunWith(RobolectricTestRunner::class)
class SelectCalculatorViewModelTest {
    private val backend = Backend().start()
    /**
     * SupervisorJob keeps one failing child from cancelling the others; the scope is cancelled
     * after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun theCalculatorAsksForLoginThenShowsTheBasketsCosts() {
        val context = RuntimeEnvironment.getApplication()
        val sessions = testSessions()
        val basket = basketRepository(backend, scope)
        // The item goes into the basket before the view model exists, so the later cost overview
        // has exactly one line to show.
        runBlocking { basket.addItem(BasketAddItem("p001", ""), null) }
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl)
        val tracker = noTracking
        // Country is fixed to the Netherlands through a Locale of nl-NL.
        val settings = SettingsRepository(SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") })
        val installation = testInstallationIds
        val viewModel = SelectCalculatorViewModel(
            SelectCalculatorRepositoryImpl(SelectCalculatorServiceFactory.createService(retrofit)), sessions,
            AddToBasketUseCase(BasketAnalyticsRepository(BasketTracker(tracker), installation, basket), settings),
            object : SelectInteractor {
                override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
            },
            CalculatorAnalyticsTracker(tracker, false), settings,
        )

        viewModel.onSourceSelected(SelectCalculatorDestination.CALCULATOR)
        // Reads the newest value in eventsFlow's replay cache, so the check needs that flow to
        // keep at least one past value.
        assertEquals(SelectCalculatorEffect.Login, viewModel.eventsFlow.replayCache.last())

        // Setting the session on the same holder the view model was given is what turns the next
        // selection into LoadScreen.
        sessions.session = Session(Login("Ann", "profile", "42", "ann@example.com", "calculator"), "calculator", null)
        viewModel.onSourceSelected(SelectCalculatorDestination.CALCULATOR)
        assertEquals(SelectCalculatorEffect.LoadScreen, viewModel.eventsFlow.replayCache.last())
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (viewModel.stateFlow.value is CalculatorState.SelectCalculatorState) return@repeat
            Thread.sleep(20)
        }
        // The cast fails if the polling ended without the calculator state.
        val costs = (viewModel.stateFlow.value as CalculatorState.SelectCalculatorState).costOverview
        assertEquals(listOf("Arcway Pulse wireless over-ear headphones"), costs.costSummary.map { it.description })
    }
}
