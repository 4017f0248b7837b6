/*
 * Carries display text with an optional font family and optional light and dark colour strings.
 */
package app.editorial

data class EditorialText(
    val text: String,
    val fontFamily: String?,
    val lightColor: String?,
    val darkColor: String?,
)
