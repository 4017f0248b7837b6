package app.language

/**
 * The app's languages. The locale tag is also the stored preference value; the code is the
 * language part of it, as the web shop's paths and headers use it.
 */
enum class Language(val localeTag: String, val label: String) {
    DUTCH("nl-NL", "Nederlands"),
    FLEMISH("nl-BE", "Nederlands (België)"),
    FRENCH_BELGIUM("fr-BE", "Français (Belgique)");

    val prefValue: String get() = localeTag

    val languageCode: String get() = localeTag.substringBefore('-')

    val code: String get() = languageCode
}
