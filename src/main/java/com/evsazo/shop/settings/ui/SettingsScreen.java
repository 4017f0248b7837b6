/*
 * Declares a settings screen contract: a ThemeMode model with its setter, a loading flag, and
 * refresh and dismiss calls.
 */
package com.evsazo.shop.settings.ui;

import androidx.lifecycle.d0_2;

import pl0.g_2;

import app.theme2.ThemeMode;

public interface SettingsScreen {

    d0_2 getSettingsLiveData();

    boolean isLoading();

    ThemeMode getSettingsModel();

    void setSettingsModel(ThemeMode themeMode);

    void refresh();

    void dismiss();

    g_2 getPresenterState();

}
