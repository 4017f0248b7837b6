/*
 * Declares stored-language access (set, get, observe) plus a record of whether it was set
 * implicitly, explicitly or not at all.
 */
package app.language

import kotlinx.coroutines.flow.Flow

interface LanguageSettings {
    fun setLanguage(value: Language)

    fun languageFlow(): Flow<Language>

    fun getLanguage(): Language

    fun markImplicitlySet()

    fun markExplicitlySet()

    fun getLanguageSetState(): LanguageSetState

    enum class LanguageSetState { UNSET, SET_IMPLICITLY, SET_EXPLICITLY }
}
