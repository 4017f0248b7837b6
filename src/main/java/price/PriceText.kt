package price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import app.theme.AppTheme

/** The current price; a promotion price is drawn in the accent colour. Nothing is drawn without a value. */
@Composable
fun PriceText(price: ProductPricing.Price, modifier: Modifier = Modifier) {
    val value = price.value ?: return
    val style = AppTheme.typography.price
    Text(
        text = value,
        modifier = modifier,
        style = if (price.type == PromoPlacement.PROMO) style.copy(color = AppTheme.colors.accent) else style,
    )
}

/** The price before the promotion, struck through after its label ("was"). Nothing is drawn without a value. */
@Composable
fun OriginalPriceText(
    original: ProductPricing.ListPrice,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: TextStyle = AppTheme.typography.caption,
) {
    val value = original.value ?: return
    // Only a list price with an explanation takes taps.
    Row(modifier.clickable(enabled = original.dialog != null, onClick = onClick)) {
        original.label?.let { Text(text = "$it ", style = style) }
        Text(
            text = value,
            style = style.copy(textDecoration = TextDecoration.LineThrough),
        )
    }
}
