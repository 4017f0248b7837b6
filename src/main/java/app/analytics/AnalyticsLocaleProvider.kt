package app.analytics

import app.language.LanguageSettings
import app.settings2.UserSettings
import java.util.Locale

/**
 * The locale analytics reports: the app's language in the user's shop country, e.g. "nl_NL".
 */
class AnalyticsLocaleProvider(
    private val languageSettings: LanguageSettings,
    private val userSettings: UserSettings,
) {
    val locale: Locale?
        get() = Locale(languageSettings.getLanguage().code, userSettings.countryCode.uppercase(Locale.ROOT))
}
