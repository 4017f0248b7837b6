package product.label

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import outline.BorderSpec

/** Colours and text style of a sloped info label. */
data class BottomSheetUi(
    val color: Color,
    val border: BorderSpec,
    val textColor: Color,
    val textStyle: TextStyle,
)
