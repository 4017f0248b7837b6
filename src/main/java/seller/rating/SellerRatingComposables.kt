/*
 * Renders a seller rating panel from a SellerRatingState. It shows a title, then a DalvoDex score
 * block fed from the nested Score and the label, then one two-column row for each ratings map
 * entry. Test tags on the outer column and on the title let UI tests locate them.
 */
package seller.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.dalvodex.DalvoDex
import app.theme.AppTheme

/**
 * Test lookups must match these strings exactly, so renaming one changes what a testTag query has
 * to use.
 */
val SellerRatingTestTag = "SellerRating"
val SellerRatingTitleTestTag = "SellerRating-text"

@Composable
fun SellerRating(sellerRating: SellerRatingState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag(SellerRatingTestTag),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = sellerRating.title,
            style = AppTheme.typography.titleMedium,
            modifier = Modifier.testTag(SellerRatingTitleTestTag)
        )
        Spacer(modifier = Modifier.height(16.dp))
        DalvoDex(
            score = sellerRating.dalvoDex.score.score,
            scoreType = sellerRating.dalvoDex.score.type,
            label = sellerRating.dalvoDex.label
        )
        Spacer(modifier = Modifier.height(16.dp))
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
            // Rows follow the map's iteration order, and an empty map leaves this column with no
            // rows.
            sellerRating.ratings.forEach { it ->
                RatingRow(it.key, it.value)
            }
        }
    }
}

@Composable
private fun RatingRow(label: String, value: String) {
    // Merging descendants lets accessibility services read the label and value as a single item.
    Row(modifier = Modifier
        .semantics(mergeDescendants = true) {}, verticalAlignment = Alignment.CenterVertically) {
        Text(
            label,
            modifier = Modifier.weight(0.5f),
            style = AppTheme.typography.bodyMedium,
        )
        Text(
            value,
            modifier = Modifier.weight(0.5f),
            style = AppTheme.typography.bodySmall,
        )
    }
}
