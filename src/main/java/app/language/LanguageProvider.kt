/*
 * Declares lookups of the system language and of an adjusted language.
 */
package app.language

interface LanguageProvider {
    fun systemLanguage(): Language

    fun adjustedLanguage(): Language
}
