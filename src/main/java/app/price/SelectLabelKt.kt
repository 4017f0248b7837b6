/*
 * Renders a pricing select label as one horizontal row: a small price in the select price color,
 * then the label text, each drawn only when non-null.
 */
package app.price

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import pricing.PricingData

@Composable
internal fun SelectLabel(
    selectLabel: PricingData.SelectLabel?,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null selectLabel both blocks are skipped, yet the Row is still emitted, just
        // empty.
        selectLabel?.value?.let {
            Price(
                price = selectLabel.value,
                pricingStyle = PricingStyle(color = PriceColor.COMPANION.selectPriceColor(currentComposer, 0), size = PriceSize.small)
            )
        }
        selectLabel?.label?.let {
            Text(
                text = selectLabel.label,
                style = ProductListPriceDefaults.INSTANCE.getTextStyle(currentComposer, 0),
            )
        }
    }
}
