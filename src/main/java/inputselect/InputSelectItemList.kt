/*
 * Draws one selectable row made of an optional product image, a title that takes the remaining
 * width, and an optional trailing icon. The text and image come from InputSelectState. Sizes,
 * colors and spacing come from InputSelectItemStyle, and its textStyleFor and iconTint choose
 * their values from the item's selected flag.
 */
package inputselect

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.theme.AppTheme
import app.productimage.ProductImage
import app.productimage.ProductImageDefaults
import app.tooling.themedColor
import app.tooling.thenIf

@Composable
fun InputSelectItem(
    inputSelectItemData: InputSelectState,
    style: InputSelectItemStyle,
    modifier: Modifier = Modifier,
    icon: Painter? = null
) {
    // Background comes before height and end padding in the chain, so the color fills the whole
    // row, including the padded area.
    Row(
        modifier = modifier
            .background(style.backgroundColor)
            .height(style.heightSize)
            .padding(end = AppTheme.dimens.medium)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(style.horizontalItemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image appears only when imageUrl is non-null, and its 8.dp inner padding keeps the
        // picture inside the themed background shape.
        inputSelectItemData.imageUrl?.let { imageUrl ->
            ProductImage(
                imageUrl,
                modifier = Modifier
                    .padding(style.imageMargin)
                    .width(style.imageWidth),
                spec = ProductImageDefaults.style(
                    themedColor(Palette.imageBackground, Palette.imageBackgroundAlt),
                    style.imageBackgroundShape,
                    PaddingValues(8.dp)
                )
            )
        }

        Text(
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.small)
                .thenIf(inputSelectItemData.imageUrl == null) { padding(start = 16.dp) }
                .weight(1f),
            text = inputSelectItemData.title,
            color = AppTheme.colors.text,
            style = style.textStyleFor(inputSelectItemData.selected)
        )

        // The icon has no content description, and its tint follows the selected flag.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.padding(vertical = AppTheme.dimens.small),
                tint = style.iconTint(inputSelectItemData.selected)
            )
        }
    }
}
