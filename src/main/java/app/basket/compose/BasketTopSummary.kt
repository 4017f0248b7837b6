/*
 * Renders the basket's top summary row, with the title above the total price on the left and a
 * button on the right only when the data carries one.
 */
package app.basket.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.price.ProductPrice
import app.product.pricing.PromoPlacement
import app.theme.AppTheme
import basket.BasketTopSummaryData
import basket.button.BasketTopSummaryButton

@Composable
fun BasketTopSummary(
    data: BasketTopSummaryData,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the column the width left after the button is measured, so the button
        // keeps its natural size.
        Column(
            // Title and price are read out as one element
            modifier = Modifier
                .weight(1f)
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            androidx.compose.material.Text(
                text = data.title,
                style = AppTheme.typography.body,
            )
            // Zero content padding lines the price up flush with the title above it.
            ProductPrice(price = data.total, priceType = PromoPlacement.DEFAULT, contentPadding = PaddingValues(0.dp))
        }
        // With no button, the column alone fills the row.
        data.button?.let {
            BasketTopSummaryButton(it)
        }
    }
}
