/*
 * Describes one editorial card. It has a required title and image URL, and optional subtitle,
 * description, background colours, text and style for two buttons, and image alignment and shape.
 * Any missing optional value is null.
 */
package app.editorial

data class EditorialData(
    val title: EditorialText,
    val imageUrl: String,
    val subtitle: EditorialText?,
    val description: EditorialText?,
    val backgroundColorLight: String?,
    val backgroundColorDark: String?,
    val primaryButtonText: EditorialText?,
    val primaryButtonStyle: EditorialButtonStyle?,
    val secondaryButtonStyle: EditorialButtonStyle?,
    val secondaryButtonText: EditorialText?,
    val imageAlignment: ImageAlignment?,
    val imageShape: ImageShape?,
) {

    enum class ImageAlignment {
        LEFT,
        RIGHT
    }

    enum class ImageShape {
        RECTANGLE,
        CIRCLE
    }
}
