/*
 * Keeps the JVM default Locale in step with the stored language by collecting the settings'
 * language flow.
 */
package app.language.sync

import app.language.LanguageSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Keeps the app's locale in step with the chosen language.
 */
class LanguageSync(
    private val languageSettings: LanguageSettings,
    private val applicationScope: CoroutineScope,
) {

    /**
     * Each call launches another collector, and each one runs for as long as applicationScope
     * stays active.
     */
    fun d() {
        applicationScope.launch {
            languageSettings.languageFlow().collect { language ->
                Locale.setDefault(Locale.forLanguageTag(language.localeTag))
            }
        }
    }
}
