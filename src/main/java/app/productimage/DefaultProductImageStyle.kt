/*
 * Value form of ProductImageStyle whose background, shape, color filter and padding are
 * constructor fields compared by data class equality.
 */
package app.productimage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape

internal data class DefaultProductImageStyle(
    override val backgroundColor: Color,
    override val backgroundShape: Shape,
    override val colorFilter: ColorFilter,
    override val padding: PaddingValues
) : ProductImageStyle
