package app.analytics

import app.theme2.ThemeRepository

/**
 * The day/night theme the user chose, as analytics reports it: "light", "dark" or "system".
 */
class DayNightThemeAnalytics(private val themeRepository: ThemeRepository) {
    fun darkMode(): String = themeRepository.getTheme().key
}
