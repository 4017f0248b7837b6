/*
 * Holds the sizes, colors and text styles that an input select row needs, with two presets.
 * DefaultStyle is a white 64.dp row whose image sits flush with the edge. ListStyle is a
 * transparent 80.dp row with an 8.dp image margin and 16.dp spacing. The selected and unselected
 * icon colors and text styles are private and can be read only through iconTint and textStyleFor,
 * which pick a value by the selected flag.
 */
package inputselect

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

data class InputSelectItemStyle(
    val backgroundColor: Color,
    val heightSize: Dp,
    private val iconTint: Color,
    val imageBackgroundShape: Shape,
    val imageMargin: Dp,
    val imageWidth: Dp,
    val horizontalItemSpacing: Dp,
    private val selectedIconColor: Color,
    private val selectedTextStyle: TextStyle,
    private val textStyle: TextStyle
) {
    companion object {
        /**
         * The presets are getters, so each read builds a new instance from the current AppTheme
         * and must happen inside a composable.
         */
        val DefaultStyle: InputSelectItemStyle
            @Composable get() = InputSelectItemStyle(
                backgroundColor = AppTheme.colors.white,
                heightSize = 64.dp,
                iconTint = IconTint,
                imageBackgroundShape = RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp),
                imageMargin = 0.dp,
                imageWidth = 64.dp,
                horizontalItemSpacing = 8.dp,
                selectedIconColor = SelectedIconTint,
                selectedTextStyle = SelectedTextStyle,
                textStyle = TextStyle
            )

        val ListStyle: InputSelectItemStyle
            @Composable get() = InputSelectItemStyle(
                backgroundColor = Color.Transparent,
                heightSize = 80.dp,
                iconTint = IconTint,
                imageBackgroundShape = RoundedCornerShape(4.dp),
                imageMargin = 8.dp,
                imageWidth = 64.dp,
                horizontalItemSpacing = 16.dp,
                selectedIconColor = SelectedIconTint,
                selectedTextStyle = SelectedTextStyle,
                textStyle = TextStyle
            )

        /**
         * Both presets share these theme lookups, so the two differ only in their layout values.
         */
        private val IconTint: Color
            @Composable get() = AppTheme.colors.black

        private val SelectedIconTint: Color
            @Composable get() = AppTheme.colors.accent

        private val SelectedTextStyle: TextStyle
            @Composable get() = AppTheme.typography.bodyBold

        private val TextStyle: TextStyle
            @Composable get() = AppTheme.typography.body
    }

    /**
     * With either preset, iconTint(true) returns the accent color and iconTint(false) returns
     * black.
     */
    @Composable
    fun iconTint(selected: Boolean): Color = if (selected) selectedIconColor else iconTint
    fun textStyleFor(selected: Boolean) = if (selected) selectedTextStyle else textStyle
}
