package com.evsazo.shop.settings.ui

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.theme2.ThemeMode
import app.theme2.ThemeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class ThemeSettingsViewModelTest {
    // A fresh repository over the same preference file, as after a restart of the app.
    private fun start() = ThemeRepository(SharedPreferencesStore("DAY_NIGHT", RuntimeEnvironment.getApplication()))

    @Test
    fun darkThemeChosenInSettingsSwitchesNightModeAndSurvivesARestart() {
        val viewModel = ThemeSettingsViewModel(start(), 35)
        val actions = mutableListOf<SettingsAction>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.presenterState.collect { actions += it } }

        viewModel.settingsModel = ThemeMode.DARK
        shadowOf(Looper.getMainLooper()).idle()
        scope.cancel()

        assertEquals(listOf(SettingsAction.NavigationAction.SetNightMode(AppCompatDelegate.MODE_NIGHT_YES)), actions)
        val afterRestart = start()
        assertEquals(ThemeMode.DARK, afterRestart.getTheme())
        afterRestart.applyNightMode()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
