/*
 * Holds Select's default font size, the two placeholder replacements that applySelectStyling uses,
 * and two TextStyle extensions that swap in a color or font size only when one is given. The
 * extensions are members of this object, so callers reach them through with(SelectStyles), as
 * applyStyling does when it lays a replacement's size and then its color over the base style.
 */
package select

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color
import app.theme.Palette
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Provides styling that's common across all of Select.
 */
object SelectStyles {
    val defaultFontSize: TextUnit = 12.sp

    val selectLogoReplacement =
        StylingReplacement("[select-logo]", "Select")
    val greenHeartReplacement =
        StylingReplacement(
            "[green-heart]",
            "\uD83D\uDC9A",
            color = Palette.green
        )

    fun TextStyle.colorOverride(
        color: Color?
    ): TextStyle {
        // A null color returns the receiver itself, so a replacement with no color keeps the base
        // style's color.
        return if (color == null) {
            this
        } else {
            this.copy(color = color)
        }
    }

    fun TextStyle.fontSizeOverride(
        fontSize: TextUnit?
    ): TextStyle {
        return if (fontSize == null) {
            this
        } else {
            this.copy(fontSize = fontSize)
        }
    }
}
