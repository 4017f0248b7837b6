/*
 * Persists the user's language, plus two flags recording whether it was set explicitly or
 * implicitly, in a PreferenceStore and turns stored strings back into Language values. getLanguage
 * and languageFlow both read the same key with an empty default and pass the string through
 * resolveLanguage, so a missing value yields the provider's adjusted language. The two flags are
 * independent keys: the mark methods only ever write true, and getLanguageSetState reads them in a
 * fixed order.
 */
package app.language

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import preferences.PreferenceStore

class LanguageRepository(
    private val userSettingsPrefs: PreferenceStore,
    private val languageProvider: LanguageProvider,
) : LanguageSettings {

    override fun setLanguage(value: Language) {
        // Only the language key is written here; the set-state flags must be marked separately.
        userSettingsPrefs.put(KEY_LANGUAGE, value.prefValue)
    }

    /**
     * distinctUntilChanged runs after resolution, so two different unrecognised strings that fall
     * back to the same language emit only once.
     */
    override fun languageFlow(): Flow<Language> =
        userSettingsPrefs.flow(KEY_LANGUAGE, "").map { it.resolveLanguage() }.distinctUntilChanged()

    override fun getLanguage(): Language =
        userSettingsPrefs.get(KEY_LANGUAGE, "").resolveLanguage()

    override fun markImplicitlySet() {
        setImplicitlySet(value = true)
    }

    override fun getLanguageSetState(): LanguageSettings.LanguageSetState =
        when {
            // Explicit is checked first, so it wins when both flags are true.
            isExplicitlySet() -> LanguageSettings.LanguageSetState.SET_EXPLICITLY
            isImplicitlySet() -> LanguageSettings.LanguageSetState.SET_IMPLICITLY
            else -> LanguageSettings.LanguageSetState.UNSET
        }

    override fun markExplicitlySet() {
        setExplicitlySet(true)
    }

    private fun isExplicitlySet(): Boolean =
        userSettingsPrefs.get(KEY_LANGUAGE_EXPLICITLY_SET, false)

    private fun isImplicitlySet(): Boolean =
        userSettingsPrefs.get(KEY_LANGUAGE_IMPLICITLY_SET, false)

    private fun setExplicitlySet(value: Boolean) {
        userSettingsPrefs.put(KEY_LANGUAGE_EXPLICITLY_SET, value)
    }

    private fun setImplicitlySet(value: Boolean) {
        userSettingsPrefs.put(KEY_LANGUAGE_IMPLICITLY_SET, value)
    }

    // Unknown or empty stored values fall back to the provider's language.
    private fun String.resolveLanguage(): Language = Language
        .values()
        .firstOrNull { it.prefValue == this } ?: languageProvider.adjustedLanguage()

    companion object {
        private const val KEY_LANGUAGE = "LANGUAGE"
        private const val KEY_LANGUAGE_EXPLICITLY_SET = "LANGUAGE_EXPLICITLY_SET"
        private const val KEY_LANGUAGE_IMPLICITLY_SET = "LANGUAGE_IMPLICITLY_SET"
    }
}
