/*
 * Keeps the theme choice for a settings screen. Setting a different mode saves it and emits a
 * night-mode action on presenterState. refresh emits a dialog action with the stored theme.
 * Repository theme updates feed settingsLiveData.
 */
package com.evsazo.shop.settings.ui

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.theme2.ThemeMode
import app.theme2.ThemeRepositoryApi

internal class ThemeSettingsViewModel(
    private val themeRepository: ThemeRepositoryApi,
    androidSdk : Int
): ViewModel(), SettingsScreen {

    /**
     * With no replay, actions emitted while nothing collects are dropped; the large buffer stops
     * emit from suspending on slow collectors.
     */
    private val themeChannel = MutableSharedFlow<SettingsAction.NavigationAction>(extraBufferCapacity = Int.MAX_VALUE)
    override val presenterState: Flow<SettingsAction.NavigationAction> = themeChannel

    /**
     * True only on API 28 (P) and newer.
     */
    override val isLoading: Boolean = androidSdk >= Build.VERSION_CODES.P

    // The getter keeps returning the theme read at construction; the setter only persists and emits.
    override var settingsModel: ThemeMode = themeRepository.getTheme()
        set(value) {
            // Checks against the stored theme, so setting the current mode again emits nothing.
            if(value != themeRepository.getTheme()) {
                themeRepository.setTheme(value)
                viewModelScope.launch {
                    themeChannel.emit(SettingsAction.NavigationAction.SetNightMode(value.nightMode))
                }
            }
        }

    override val settingsLiveData: MutableLiveData<ThemeMode> = MutableLiveData<ThemeMode>()

    init {
        viewModelScope.launch {
            themeRepository.getThemeFlow().collect {
                // postValue may merge quick successive updates into the latest one.
                settingsLiveData.postValue(it)
            }
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            themeChannel.emit(SettingsAction.NavigationAction.ShowThemeDialog(themeRepository.getTheme()))
        }
    }

    public override fun onCleared() {
        super.onCleared()
    }

}
