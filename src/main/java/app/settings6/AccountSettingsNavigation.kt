package app.settings6

/**
 * Opens the screens the app settings lead to, in the settings' detail pane or as app destinations.
 */
interface AccountSettingsNavigation {
    fun openPushSettings()
    fun openCountrySelection()
    fun openLanguageSelection()
    fun dispatchAppEvent()
    fun openCookiePolicy()
    fun openExtraSettings()
    fun openCopyrightPolicy()
    fun openAccessibilitySettings()
    fun openAuthenticationSettings()
}
