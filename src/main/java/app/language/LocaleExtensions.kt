/*
 * Maps a locale to the Language whose localeTag exactly equals its language tag, else Dutch.
 */
package app.language

import java.util.Locale

fun Locale.findLanguageForLocale(): Language {

    val tag = toLanguageTag()

    return Language
        .values()
        .firstOrNull { it.localeTag == tag }
        ?: Language.DUTCH
}
