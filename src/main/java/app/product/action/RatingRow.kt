/*
 * Lays out a product's rating bar with its review count and label, followed by a select badge when
 * it applies.
 */
package app.product.action

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product.list.DismissItem
import ratingbar.RatingBarWithLabel

@Composable
internal fun renderRatingRow(
    item: DismissItem,
    modifier: Modifier = Modifier,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // A missing rating shows as 0f, with a null count and a null label; weight(1f, false) lets
        // the bar take leftover width without forcing it to fill.
        RatingBarWithLabel(
            item.rating?.value ?: 0f,
            count = item.rating?.reviewCount,
            label = item.rating?.reviewsCountLabel,
            modifier = Modifier.weight(1f, false),
        )
        // The badge shows only when reason is null and isSelectProduct is true; a null
        // selectProduct counts as false.
        if (item.reason == null && item.selectProduct?.isSelectProduct == true) {
            SelectBadge()
        }
    }
}
