/*
 * Fixed sizes, text styles and a repeating list of background colours for the promotions
 * overview's category cards. The styles are plain values built from the palette rather than read
 * from the composable theme.
 */
package promotions.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.Palette

/** Sizes, text styles and background colours of the promotions overview's category cards. */
object PromotionsCardDefaults {
    val cardHeight = 560.dp
    val productCardHeight = 64.dp

    /** The cards' backgrounds, one after the other down the list. */
    val backgroundColors: List<Color> = listOf(
        Color(0xFFDCEEFF),
        Color(0xFFFFE1E0),
        Color(0xFFE0F5E6),
        Color(0xFFFFF4C2),
    )

    /**
     * The title, product title and label share the bold weight. Line heights run about 1.33 to 1.4
     * times the font size: 24 to 33, 14 to 19 and 12 to 16.
     */
    val titleStyle = TextStyle(color = Palette.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, lineHeight = 33.sp)
    val subtitleStyle = TextStyle(color = Palette.textPrimary, fontSize = 14.sp, lineHeight = 19.sp)
    val productTitleStyle = TextStyle(color = Palette.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 19.sp)
    /**
     * The original price is smaller, in the secondary colour and struck through, so it reads as
     * the price before the promotion.
     */
    val originalPriceStyle = TextStyle(
        color = Palette.textSecondary, fontSize = 12.sp, lineHeight = 16.sp, textDecoration = TextDecoration.LineThrough,
    )
    val labelTextStyle = TextStyle(color = Palette.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, lineHeight = 19.sp)
}
