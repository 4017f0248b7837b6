package shop.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The colours and text style of a [BolDropdownTextField], by its enabled and error state. */
interface BolDropdownStyle {
    @Composable
    fun backgroundColor(enabled: Boolean): State<Color>

    @Composable
    fun borderColor(enabled: Boolean, isError: Boolean): State<Color>

    @Composable
    fun textStyle(enabled: Boolean): State<TextStyle>

    @Composable
    fun iconTint(enabled: Boolean): State<Color>
}
