/*
 * Styles the promotion text over a tile's price. PriceLabelColors picks the text and background
 * colour for a label type, and PriceLabel draws the text in them, so a deal gets a filled,
 * rounded, padded box and a plain label stays bare text.
 */
package price

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import pricemodel.LabelType

/** A price label's text and background colours, by label type. */
class PriceLabelColors(
    private val text: Color,
    private val background: Color,
    private val dealText: Color,
    private val dealBackground: Color,
) {
    /**
     * Only DEAL takes the deal colours; DEFAULT falls back to the plain pair.
     */
    fun text(type: LabelType): Color = if (type == LabelType.DEAL) dealText else text

    fun background(type: LabelType): Color = if (type == LabelType.DEAL) dealBackground else background

    companion object {
        /**
         * The defaults invert the colours for deals: the primary text colour becomes the box and
         * the page background colour becomes the text. Plain labels get a transparent background.
         * The function is composable because it reads the app theme.
         */
        @Composable
        fun defaultColors(): PriceLabelColors = PriceLabelColors(
            text = AppTheme.colors.textPrimary,
            background = Color.Transparent,
            dealText = AppTheme.colors.background,
            dealBackground = AppTheme.colors.textPrimary,
        )
    }
}

/** The promotion text over a tile's price, in its type's colours. */
@Composable
fun PriceLabel(
    text: String,
    type: LabelType,
    colors: PriceLabelColors,
    modifier: Modifier = Modifier,
) {
    // The 4 dp side padding applies only to deals, so their filled box does not touch the text,
    // while a plain label's text starts at the modifier's edge.
    Text(
        text = text,
        modifier = modifier
            .background(colors.background(type), RoundedCornerShape(2.dp))
            .padding(horizontal = if (type == LabelType.DEAL) 4.dp else 0.dp),
        color = colors.text(type),
        style = AppTheme.typography.caption,
    )
}
