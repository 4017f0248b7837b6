package com.evsazo.shop.settings.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.flow.Flow;

import app.theme2.ThemeMode;

/**
 * The settings model here is a ThemeMode, read and written directly.
 */
public interface SettingsScreen {

    LifecycleOwner getSettingsLiveData();

    boolean isLoading();

    ThemeMode getSettingsModel();

    void setSettingsModel(ThemeMode themeMode);

    void refresh();

    void dismiss();

    Flow getPresenterState();

}
