/*
 * Holds optional light-theme and dark-theme background and border colour strings for one button.
 */
package app.editorial

data class EditorialButtonStyle(
    val backgroundColorLight: String?,
    val backgroundColorDark: String?,
    val borderColorLight: String?,
    val borderColorDark: String?,
)
