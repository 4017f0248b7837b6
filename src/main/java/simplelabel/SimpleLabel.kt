/*
 * Lays out a LabelContent.Simple as a row of an optional 16dp icon and its text, both in the
 * theme's secondary text colour. The icon goes after the text only when alignment is End; any
 * other alignment puts it first.
 */
package simplelabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.ui.components.ToComposable
import label.LabelContent

/** A label without a shape: the icon (if any) on the side of [alignment], then up to two lines of text. */
@Composable
fun SimpleLabel(
    label: LabelContent.Simple,
    alignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
) {
    val color = AppTheme.colors.textSecondary
    // spacedBy with an alignment puts 4dp between the children and also packs them to that side
    // when the row is wider than its content.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp, alignment),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        if (alignment != Alignment.End) label.icon?.ToComposable(Modifier.size(16.dp), color)
        Text(
            text = label.text,
            style = AppTheme.typography.label.copy(color = color),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        if (alignment == Alignment.End) label.icon?.ToComposable(Modifier.size(16.dp), color)
    }
}
