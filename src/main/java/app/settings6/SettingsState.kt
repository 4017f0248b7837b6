/*
 * Immutable snapshot of the settings screen: numeric selections, the language and version strings,
 * and visibility or toggle flags.
 */
package app.settings6

data class SettingsState(
    val selectedAuthMethod: Int,
    val selectedCountry: Int,
    val selectedTheme: Int,
    val selectedLanguage: String,
    val version: String,
    val isEditPinCodeShown: Boolean,
    val isExplicitContentChecked: Boolean,
    val isLoginPreferenceEnabled: Boolean,
    val isResetting: Boolean,
    val isThemeSettingShown: Boolean
)
