package app.theme2

import kotlinx.coroutines.flow.Flow

/**
 * The light, dark or system appearance the user picked, and the night mode it puts in force.
 */
interface ThemeRepositoryApi {

    /** Puts the stored appearance in force as the app's night mode. */
    fun applyNightMode()

    fun getTheme(): ThemeMode

    fun getThemeFlow(): Flow<ThemeMode>

    fun setTheme(value: ThemeMode)

    fun clear()
}
