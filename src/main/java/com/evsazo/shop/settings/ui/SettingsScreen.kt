/*
 * Settings screen contract that exposes the chosen theme mode, both as live data and as a
 * variable, and a flow of navigation actions.
 */
package com.evsazo.shop.settings.ui

import androidx.lifecycle.MutableLiveData

import kotlinx.coroutines.flow.Flow

import app.theme2.ThemeMode

interface SettingsScreen {

    val settingsLiveData: MutableLiveData<ThemeMode>

    val isLoading: Boolean

    var settingsModel: ThemeMode

    fun refresh()

    fun onCleared()

    val presenterState: Flow<SettingsAction.NavigationAction>

}
