/*
 * Declares a closed set of settings-screen actions in two sealed branches: PreferenceAction
 * entries tied to individual preferences, and NavigationAction effects that open screens, show
 * dialogs or set night mode. Both branches are sealed, so a when over either can be exhaustive
 * without an else, and a new subclass makes each such when handle it.
 */
package com.evsazo.shop.settings.ui

import app.theme2.ThemeMode

sealed class SettingsAction {
    sealed class PreferenceAction: SettingsAction() {
        data object Accessibility: PreferenceAction()
        data object ClearCache: PreferenceAction()
        data object CookiePolicy: PreferenceAction()
        data object EditPinCode: PreferenceAction()
        data object Legal: PreferenceAction()
        data object Licenses: PreferenceAction()
        data object Country: PreferenceAction()
        data object Language: PreferenceAction()
        data object Notifications: PreferenceAction()
        data object ClearHistory: PreferenceAction()
        data object Theme: PreferenceAction()
        data object LoginPreference: PreferenceAction()
        /**
         * This is the only preference action carrying data; isChecked holds the new toggle state,
         * and data class equality compares it.
         */
        data class ExplicitContent(val isChecked: Boolean): PreferenceAction()
        data object ResetDefaults: PreferenceAction()
        data object Version: PreferenceAction()
        data object NavigateUp: PreferenceAction()
    }
    sealed class NavigationAction: SettingsAction() {
        data object OpenAccessibilitySettings: NavigationAction()
        data object OpenLoginPreference: NavigationAction()
        data object OpenLicenses: NavigationAction()
        data object ShowResetDialog: NavigationAction()
        data object OpenCookiePolicy: NavigationAction()
        data object OpenLegalInfo: NavigationAction()
        /**
         * nightMode is a plain Int with no range check here, unlike ShowThemeDialog, which takes a
         * typed ThemeMode.
         */
        data class SetNightMode(val nightMode: Int): NavigationAction()
        data class ShowThemeDialog(val selectedTheme: ThemeMode): NavigationAction()
        data object OpenLanguageSelection: NavigationAction()
        data object OpenCountrySelection: NavigationAction()
        data object OpenNotificationsSettings : NavigationAction()
        data object ShowClearHistoryDialog: NavigationAction()
        data object OpenPinCodeSetup: NavigationAction()
        data object OpenPasswordVerification: NavigationAction()
        data object OpenDebug: NavigationAction()
        /**
         * NavigateUp exists in both branches as distinct objects, so references must be qualified
         * and the two never compare equal.
         */
        data object NavigateUp: NavigationAction()
    }
}
