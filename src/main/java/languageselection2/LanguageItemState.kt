/*
 * One row in the language picker: its label, whether it is the current language, and the language
 * itself.
 */
package languageselection2

import app.language.Language

data class LanguageItemState(
    val label: String,
    val isSelected: Boolean,
    val language: Language
)
