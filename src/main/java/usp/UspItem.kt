/*
 * Draws one row of the product's selling points from a Proposition's label.
 */
package usp

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.evsazo.shop.product.detail.usp.Proposition

/** One unique selling proposition: a bullet and its label, in the body style. */
@Composable
fun UspItem(item: Proposition, modifier: Modifier = Modifier) {
    // Top alignment keeps the bullet on a wrapping label's first line; with only top padding,
    // stacked rows sit 12dp apart.
    Row(
        modifier = modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A text bullet in the body style scales with the label's font.
        Text(text = "\u2022", style = AppTheme.typography.body, modifier = Modifier.padding(end = 8.dp))
        Text(text = item.label, style = AppTheme.typography.body)
    }
}
