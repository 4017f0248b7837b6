package app.language

import app.flow.SuspendSource

/**
 * The language the user picks: stored as explicitly chosen before the caller's block runs.
 */
class LanguageSelectionInteractor(
    private val languageSettings: LanguageSettings,
) : SuspendSource<Language> {

    override suspend fun await(): Language = languageSettings.getLanguage()

    override suspend fun awaitWith(value: Language, block: suspend () -> Unit) {
        languageSettings.setLanguage(value)
        languageSettings.markExplicitlySet()
        block()
    }
}
