/*
 * Keeps the festive theme in a preference store. A loop in the application scope fetches the theme
 * from the backend every 12 hours and writes it. Reads and the observed flow both prefer a stored
 * override when overrides are enabled. Stored names are turned back into themes with valueOf.
 */
package app.theme

import com.evsazo.shop.configuration.FestiveTheme
import preferences.PreferenceStore
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.hours

/**
 * Implements [ThemeRepository] and keeps it up to date with the latest theme.
 */
class ThemeRepositoryImpl(
    private val applicationScope: CoroutineScope,
    private val themeService: ThemeApi,
    private val themePreferences: PreferenceStore,
    private val overridesEnabled: Boolean
) : ThemeRepository {

    init {
        // The loop starts on construction and runs until the application scope is cancelled; the
        // first sync runs at once, before any delay.
        applicationScope.launch {
            while (isActive) {
                syncTheme()
                delay(12.hours)
            }
        }
    }

    override fun getCurrentTheme(): FestiveTheme {
        // The override is used only when overrides are enabled and its key exists; otherwise the
        // synced value is used, or the default name if nothing is stored yet.
        val theme =
            if (overridesEnabled && themePreferences.contains(PREF_KEY_OVERRIDDEN_THEME)) {
                themePreferences.get(PREF_KEY_OVERRIDDEN_THEME, defaultThemeName)
            } else themePreferences.get(PREF_KEY_THEME, defaultThemeName)
        // valueOf throws if the stored string is not an exact constant name.
        return FestiveTheme.valueOf(theme)
    }

    override fun clear() {
        themePreferences.clear()
    }

    override fun observeTheme(): Flow<FestiveTheme> {
        // Only the synced key is observed: the override is read again on each emission, so a
        // change to the override alone is picked up only when the synced key next emits.
        return themePreferences.observe(PREF_KEY_THEME, FestiveTheme.DEFAULT.toString())
            .map { currentTheme ->
                if (overridesEnabled && themePreferences.contains(PREF_KEY_OVERRIDDEN_THEME)) {
                    val overriddenTheme = themePreferences.get(PREF_KEY_OVERRIDDEN_THEME, defaultThemeName)
                    FestiveTheme.valueOf(overriddenTheme)
                } else FestiveTheme.valueOf(currentTheme)
            }
            .distinctUntilChanged()
    }

    /**
     * Tries to grab the currentTheme from the backend and store it.
     * If it fails, store the DEFAULT theme.
     */
    private suspend fun syncTheme() {
        try {
            val response = themeService.fetchTheme()
            themePreferences.put(PREF_KEY_THEME, response.currentTheme.toString())
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Any other failure, such as a network error, overwrites the synced theme with the
            // default.
            themePreferences.put(PREF_KEY_THEME, FestiveTheme.DEFAULT.toString())
        }
    }

    companion object {
        private const val PREF_KEY_THEME = "PREF_KEY_THEME"
        private const val PREF_KEY_OVERRIDDEN_THEME = "PREF_KEY_OVERRIDDEN_THEME"
        private val defaultThemeName = FestiveTheme.DEFAULT.toString()
    }
}
