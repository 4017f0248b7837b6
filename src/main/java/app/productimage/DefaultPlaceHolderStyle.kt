/*
 * Plain value form of PlaceHolderStyle in which each interface property is a constructor
 * parameter, so equality and copy come from the data class and the type holds no logic.
 */
package app.productimage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

internal data class DefaultPlaceHolderStyle(
    override val backgroundColor: Color,
    override val backgroundShape: Shape,
    override val textColor: Color,
    override val textStyle: TextStyle,
    override val descriptionTextColor: Color,
    override val descriptionTextStyle: TextStyle,
    override val descriptionVisible: Boolean,
    override val padding: PaddingValues
) : PlaceHolderStyle
