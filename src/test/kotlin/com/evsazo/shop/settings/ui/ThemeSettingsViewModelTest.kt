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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeSettingsViewModelTest {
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
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.presenterState.collect { actions += it } }

        viewModel.settingsModel = ThemeMode.DARK
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(listOf(SettingsAction.NavigationAction.SetNightMode(AppCompatDelegate.MODE_NIGHT_YES)), actions)
        assertEquals(ThemeMode.DARK, settings().settingsModel)
    }
}
