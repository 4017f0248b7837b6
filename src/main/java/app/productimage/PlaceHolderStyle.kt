package app.productimage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * How the placeholder of a hidden (explicit) product image is drawn: its box, title and optional
 * description.
 */
interface PlaceHolderStyle {
    val backgroundColor: Color
    val backgroundShape: Shape
    val textColor: Color
    val textStyle: TextStyle
    val descriptionTextColor: Color
    val descriptionTextStyle: TextStyle
    val descriptionVisible: Boolean
    val padding: PaddingValues
}
