/*
 * Chooses an app Language from a locale list, either the system resources' locales or the adjusted
 * default list. Each source is narrowed by getFirstMatch against a fixed tag array, with a Dutch
 * locale used when that returns null. The chosen locale is then mapped to a Language by exact tag,
 * then by language code, then to Dutch.
 */
package app.language

import android.content.res.Resources
import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import java.util.Locale

class SystemLanguageProvider : LanguageProvider {

    override fun systemLanguage(): Language  =
       Resources.getSystem().configuration.locales
           .pickLocale()
           .findLanguage()

    override fun adjustedLanguage(): Language =
        LocaleListCompat.getAdjustedDefault()
            .pickLocale()
            .findLanguage()

    // Exact tag match first, then language-only match, else Dutch.
    private fun Locale.findLanguage(): Language {

        val tag = toLanguageTag()
        ALL_LANGUAGES.firstOrNull { it.localeTag == tag }?.let { return it }

        val language = this.language
        ALL_LANGUAGES.firstOrNull { it.languageCode == language }?.let { return it }

        return Language.DUTCH
    }

    private fun LocaleList.pickLocale(): Locale = this
        .getFirstMatch(DUTCH_LOCALE_TAGS)
        ?: DUTCH_LOCALE

    private fun LocaleListCompat.pickLocale(): Locale = this
        .getFirstMatch(DUTCH_LOCALE_TAGS)
        ?: DUTCH_LOCALE

    companion object {
        private val ALL_LANGUAGES = Language.values()

        private val DUTCH_LOCALE_TAGS = arrayOf("nl-NL", "nl-BE", "fr")

        /**
         * The Locale constructor uppercases the country, so this locale's tag is nl-NL.
         */
        private val DUTCH_LOCALE = Locale("nl", "nl")
    }
}
