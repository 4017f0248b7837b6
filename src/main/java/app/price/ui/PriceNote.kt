package app.price.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.price.PriceVariant
import app.theme.AppTheme

/** The line under a price (for example the price it is compared with), in one line. */
@Composable
fun PriceNote(note: String, variant: PriceVariant, modifier: Modifier = Modifier) {
    val style = when (variant) {
        PriceVariant.DEFAULT -> AppTheme.typography.caption
    }
    Text(note, modifier, style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
}
