/*
 * Builds SettingsViewModel the way the app does, through the component's view-model factory on a
 * fresh activity, against a local backend published via shop.backend.url. One test sets the theme
 * and checks the emitted night-mode action. It also checks that a second, newly built view model
 * reads the choice back from storage. The other test seeds the search history, triggers the clear
 * and waits for the confirming toast before checking that the history is empty.
 */
package com.evsazo.shop.settings.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import app.di2.componentViewModelFactory
import app.theme2.ThemeMode
import backend.Backend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import android.widget.TextView
import app.messages.ViewIds
import app.repository.SearchSuggestion
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import searchhistory.SearchHistoryRepository

@RunWith(RobolectricTestRunner::class)
/** The settings screen's view model as the app's component builds it. */
class SettingsComponentTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    // The settings screen's view model as the app's component builds it; a new component is the app after a restart.
    private fun settings(): SettingsViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return ViewModelProvider.create(activity, componentViewModelFactory(activity), activity.defaultViewModelCreationExtras)[SettingsViewModel::class]
    }

    @Test
    fun darkThemeChosenInSettingsSwitchesNightModeAndSurvivesARestart() {
        val viewModel = settings()
        val actions = mutableListOf<SettingsAction>()
        // Dispatchers.Main.immediate starts the collector at once, so it is subscribed before the
        // theme is set.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.presenterState.collect { actions += it } }

        viewModel.settingsModel = ThemeMode.DARK
        shadowOf(Looper.getMainLooper()).idle()
        // Cancelling after the idle stops the collection, so only the actions produced by this one
        // change are compared.
        scope.cancel()

        // Setting DARK must produce exactly one action: the night-mode switch to MODE_NIGHT_YES.
        assertEquals(listOf(SettingsAction.NavigationAction.SetNightMode(AppCompatDelegate.MODE_NIGHT_YES)), actions)
        assertEquals(ThemeMode.DARK, settings().settingsModel)
    }

    @Test
    fun clearingTheHistoryEmptiesTheSearchHistory() = runBlocking {
        val searchHistory = SearchHistoryRepository(RuntimeEnvironment.getApplication())
        searchHistory.save(SearchSuggestion.QuerySuggestion.HistoricQuerySuggestion("buds"))
        val viewModel = settings()

        // loadCartHistory starts the clearing; its completion is visible here only through the
        // toast it shows.
        viewModel.loadCartHistory()
        // The product history is cleared at the backend first, off the main thread.
        repeat(300) { if (ShadowToast.shownToastCount() == 0) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() } }

        // The polling above allows up to 300 rounds of 10 ms sleeps plus idling, and once a toast
        // exists the remaining rounds do nothing; first() takes the history's current list.
        assertEquals(emptyList<SearchSuggestion>(), searchHistory.get().first())
        assertEquals("History cleared", ShadowToast.getLatestToast().view!!.findViewById<TextView>(ViewIds.actionLabel)!!.text.toString())
    }
}
