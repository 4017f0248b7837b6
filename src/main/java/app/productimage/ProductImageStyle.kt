package app.productimage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape

/**
 * How a loaded product image is drawn: its background, shape, tint and inner padding.
 */
interface ProductImageStyle {
    val backgroundColor: Color
    val backgroundShape: Shape
    val colorFilter: ColorFilter
    val padding: PaddingValues
}
