/*
 * Renders a price string as euros, a comma and shifted decimals through a three-slot custom
 * layout. Price splits the string, caches colour and text style per pricing style, and decides
 * whether the style counts as small. Small styles with digit decimals draw the whole price as one
 * euro text and leave the comma and decimal slots empty. PriceLayoutPolicy places whatever each
 * slot emits and reads the decimals' vertical shift from PriceParentData, which DecimalComposable
 * attaches through offsetBy.
 */
package app.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isUnspecified

// Vertical offset of the decimals, read by PriceLayoutPolicy.
private data class PriceParentData(val yOffset: Int) : ParentDataModifier {
    /**
     * Returning itself makes this object the measurable's parentData, which is how the policy
     * finds the offset; any earlier parent data is replaced.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = this@PriceParentData
}

// The comma and the decimals both start where the euros end; the decimals are moved by their offset.
private object PriceLayoutPolicy : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<List<Measurable>>,
        constraints: Constraints
    ): MeasureResult {
        // The lists arrive in PriceComponentLayout's content order; the euro slot must emit a node
        // because first() throws on an empty list, while the other two may be empty.
        val (integerMeasurables, commaMeasurables, decimalMeasurables) = measurables
        val integerPlaceable = integerMeasurables.first().measure(constraints)
        val commaPlaceable = commaMeasurables.firstOrNull()?.measure(constraints)
        val decimalMeasurable = decimalMeasurables.firstOrNull()
        val decimalPlaceable = decimalMeasurable?.measure(constraints)
        
        // The offset is in pixels and falls back to 0 when the decimal slot is empty or carries no
        // PriceParentData.
        val decimalYOffset = (decimalMeasurable?.parentData as? PriceParentData)?.yOffset ?: 0
        
        // Width counts only euros and decimals, and height comes only from the euro text.
        return layout(
            width = integerPlaceable.width + (decimalPlaceable?.width ?: 0),
            height = integerPlaceable.height
        ) {
            integerPlaceable.place(0, 0)
            commaPlaceable?.place(integerPlaceable.width, 0)
            decimalPlaceable?.place(integerPlaceable.width, decimalYOffset)
        }
    }
}

private fun Modifier.offsetBy(yOffset: Int): Modifier = 
    this.then(PriceParentData(yOffset))

/**
 * Decimal digits shrink to 0.625 of the price size, so 16sp becomes 10sp; a dash keeps 0.8, giving
 * 12.8sp.
 */
private fun smallTextScale(text: String): Float {
    return if (text == "-") 0.8f else 0.625f
}

@Composable
private fun isSmallTextStyle(pricingStyle: PricingStyle): Boolean {
    // A style counts as small only when it equals the small or extra-small default; any other
    // style counts as normal.
    val smallTextStyle = PriceDefaults.INSTANCE.getSMALL_TEXT_STYLE(currentComposer, 0)
    val extraSmallTextStyle = PriceDefaults.INSTANCE.getEXTRA_SMALL_TEXT_STYLE(currentComposer, 0)
    val textStyle = pricingStyle.size.textStyle
    return textStyle == smallTextStyle ||
            textStyle == extraSmallTextStyle
}

@Composable
private fun getDecimalYOffset(pricingStyle: PricingStyle, text: String): Int {
    // Only a dash in the decimals is shifted: up 5 px for the small style, up 3 px for extra small
    // and down 5 px for any other style; digit decimals stay at 0.
    return when {
        text != "-" -> 0
        else -> {
            when (pricingStyle.size.textStyle) {
                PriceDefaults.INSTANCE.getSMALL_TEXT_STYLE(currentComposer, 0) -> -5
                PriceDefaults.INSTANCE.getEXTRA_SMALL_TEXT_STYLE(currentComposer, 0) -> -3
                else -> 5
            }
        }
    }
}

@Composable
private fun PriceComponentLayout(
    first: @Composable () -> Unit,
    second: @Composable () -> Unit,
    third: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // The slot order is fixed and must match the destructuring in PriceLayoutPolicy.measure.
    Layout(
        contents = listOf(first, second, third),
        modifier = modifier,
        measurePolicy = PriceLayoutPolicy
    )
}

@Composable
private fun EuroComposable(isSmallStyle: Boolean, priceData: Pair<String, String>, priceStyle: TextStyle, priceColor: Color) {
    // For small styles with digit decimals the other slots stay empty, so the whole price is
    // written here at full size, e.g. ("12", "99") becomes "12,99"; otherwise only the euros are
    // shown.
    val content = if (isSmallStyle && priceData.second != "-" && priceData.first.isNotBlank()) {
        "${priceData.first},${priceData.second}"
    } else {
        priceData.first
    }
    
    Text(text = content, color = priceColor, style = priceStyle)
}

@Composable
private fun CommaComposable(priceData: Pair<String, String>, priceStyle: TextStyle, priceColor: Color) {
    // Blank euros give an empty text rather than no text, so the slot still emits a node.
    Text(
        text = ",".takeIf { priceData.first.isNotBlank() }.orEmpty(),
        color = priceColor,
        style = priceStyle
    )
}

@Composable
private fun DecimalComposable(isSmallStyle: Boolean, priceData: Pair<String, String>, priceStyle: TextStyle, priceColor: Color, pricingStyle: PricingStyle) {
    // Gap before the decimals: 1 dp for small styles, 2 dp otherwise.
    val pixel = (if (isSmallStyle) 1 else 2).dp
    
    Row(
        modifier = Modifier.offsetBy(
            yOffset = getDecimalYOffset(pricingStyle = pricingStyle, text = priceData.second))
            ,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Spacer(Modifier.width(pixel))
        
        Text(
            text = priceData.second,
            modifier = Modifier.testTag(priceStyle.fontSize.toString()),
            color = priceColor,
            style = priceStyle.copy(
                fontSize = if (isSmallStyle) {
                    priceStyle.fontSize
                } else {
                    priceStyle.fontSize * smallTextScale(priceData.second)
                }
            )
        )
    }
}

@Composable
fun Price(price : String, pricingStyle: PricingStyle, modifier: Modifier = Modifier) {
    // If the string cannot be split, both parts are empty and every slot renders empty text.
    val priceData = price.splitPrice() ?: Pair("", "")
    val priceColor = remember(key1 = pricingStyle) {
        // The style's colour value is read as a packed ULong colour.
        Color(pricingStyle.color.color.toULong())
    }
    // The medium default size fills in when the chosen style leaves its font size unspecified.
    val defaultFontSize = PriceDefaults.INSTANCE.getMEDIUM_TEXT_STYLE(currentComposer, 0).fontSize
    val priceStyle = remember(key1 = pricingStyle) {
        pricingStyle.size.textStyle.let { textStyle ->
            textStyle.copy(
                fontSize = if (textStyle.fontSize.isUnspecified) {
                    defaultFontSize
                } else {
                    textStyle.fontSize
                }
            )
        }
    }
    
    val isSmallStyle = isSmallTextStyle(pricingStyle)
    
    Column {
        PriceComponentLayout(
            first = { EuroComposable(isSmallStyle, priceData, priceStyle, priceColor) },
            second = {
                if (!isSmallStyle || priceData.second == "-") {
                    CommaComposable(priceData, priceStyle, priceColor)
                }
            },
            third = {
                if (!isSmallStyle || priceData.second == "-") {
                    DecimalComposable(isSmallStyle, priceData, priceStyle, priceColor, pricingStyle)
                }
            },
            modifier = modifier
        )
    }
}
