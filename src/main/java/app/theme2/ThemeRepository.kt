/*
 * Keeps the chosen theme as a string under one preference key. Reads go through ThemeMode.fromKey,
 * either once or as a flow of changes. setTheme only writes the key, so the visible theme changes
 * only once applyNightMode copies the stored mode into AppCompatDelegate.
 */
package app.theme2

import androidx.appcompat.app.AppCompatDelegate
import logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import preferences.PreferenceStore

class ThemeRepository(
    private val preferences: PreferenceStore
) : ThemeRepositoryApi {

    /**
     * An empty stored string maps to SYSTEM. An error upstream is logged and ends the flow without
     * emitting anything. distinctUntilChanged keeps repeated writes of the same mode from
     * re-emitting.
     */
    private val themeFlow = preferences.observe<String>(key = "PREF_KEY_DAY_NIGHT", defaultValue = "")
        .map { theme -> theme.takeIf { it.isNotEmpty() }?.run { ThemeMode.fromKey(this) } ?: ThemeMode.SYSTEM }
        .catch { Logger.error(it) { "Unknown day night theme value saved in storage." } }
        .distinctUntilChanged()

    override fun applyNightMode() {
        AppCompatDelegate.setDefaultNightMode(readThemeMode().nightMode)
    }

    override fun getTheme() = readThemeMode()

    override fun getThemeFlow() = themeFlow

    override fun setTheme(value: ThemeMode) {
        preferences.put("PREF_KEY_DAY_NIGHT", value.key)
    }

    override fun clear() = preferences.clear()

    private fun readThemeMode(): ThemeMode {
        // The default here is SYSTEM's own key, so with nothing stored this resolves to SYSTEM,
        // matching the flow's fallback.
        return ThemeMode.fromKey(preferences.get("PREF_KEY_DAY_NIGHT", ThemeMode.SYSTEM.key))
    }

    companion object
}
