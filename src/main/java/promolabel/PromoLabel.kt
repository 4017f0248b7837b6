/*
 * Draws a promotion label as a sloped box in the accent colour that holds an optional icon and a
 * single line of text, both white. The horizontal alignment decides which side of the text the
 * icon sits on.
 */
package promolabel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import allevel.AlleVel
import allevel.SlopeDirection
import app.theme.AppTheme
import app.ui.components.ToComposable
import label.LabelContent

/** A promotion label: light text on the accent colour in a sloped box. */
@Composable
fun PromoLabel(
    label: LabelContent.Promo,
    direction: SlopeDirection,
    alignment: Alignment.Horizontal,
    modifier: Modifier = Modifier,
) {
    // Icon and text share this one colour, so they always match.
    val color = AppTheme.colors.white
    AlleVel(slope = direction, modifier = modifier, color = AppTheme.colors.accent) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp, alignment),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
        ) {
            // For any alignment other than End, the icon comes before the text. Only one of this
            // line and the matching one after the text can run, so the icon appears at most once.
            if (alignment != Alignment.End) label.icon?.ToComposable(Modifier.size(16.dp), color)
            // Long text is cut to one line with an ellipsis instead of making the label taller.
            Text(
                text = label.text,
                style = AppTheme.typography.label.copy(color = color),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // For End the icon goes after the text, on the same side the row is aligned to.
            if (alignment == Alignment.End) label.icon?.ToComposable(Modifier.size(16.dp), color)
        }
    }
}
