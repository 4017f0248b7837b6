/*
 * Checks that a Select member's account tab state offers My Select, with a header that leads to
 * the savings calculator. The local backend starts and publishes its address in a system property
 * before any view model is built. The account tab's view model is made through the app's factory
 * and its UI states are collected on a main-thread scope. The test drives the Robolectric main
 * looper until a fitting state arrives. tearDown stops the backend and clears the property so a
 * later test cannot reach a stopped server.
 */
package dashboard.selectoverview

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.componentViewModelFactory
import backend.Backend
import com.evsazo.shop.settings.overview.SettingsOverviewViewModel
import java.time.Duration
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A logged-in member's account tab shows My Select, whose header leads to the savings calculator. */
@RunWith(RobolectricTestRunner::class)
class SelectOverviewViewModelTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun aMemberSeesMySelectWithTheCalculator() {
        backend.shop.selectMember = true
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The password comes from the backend's account data, whose string form keeps its
        // surrounding double quotes; trim strips them so the factory gets the bare value.
        val factory = componentViewModelFactory(activity, backend.shop.account["password"].toString().trim('"'))
        // The account tab's view model hands the Select header on from its SelectOverviewViewModel.
        val viewModel = ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[SettingsOverviewViewModel::class]
        val shown = mutableListOf<SelectOverviewUI>()
        val screen = MainScope().apply { launch { viewModel.uiState.collect { shown += it } } }
        // Up to 200 rounds, each moving the looper's clock 50 ms and sleeping 20 ms of real time,
        // which gives background work at least 4 real seconds; once a state with My Select and a
        // header has arrived, the remaining rounds do nothing.
        repeat(200) {
            if (shown.lastOrNull()?.let { it.isMySelectAvailable && it.selectHeader != null } == true) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Cancelling ends the collector, so shown stops changing before it is asserted; if no
        // state was ever emitted, last() throws instead of failing an assertion.
        screen.cancel()

        assertEquals(true, shown.last().isMySelectAvailable)
        assertEquals("SELECT_CALCULATOR", shown.last().selectHeader!!.dashboardItems.first().action.key)
    }
}
