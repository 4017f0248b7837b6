/*
 * Draws a row with a tinted icon at the top start and a column of paragraphs beside it, spaced by
 * the theme's medium spacing. Each paragraph shows an optional title above its styled body. The
 * style argument sets only the icon size and the icon-to-text gap, while colors and typography
 * come from AppTheme.
 */
package app.norrirex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.styledtext.DeliveryContent
import app.theme.AppTheme

/**
 * A list item with an icon at the start and a column of text paragraphs next to it.
 * The paragraphs have an optional title.
 */
@Composable
fun NorriRex(icon: Painter, size: NorriRexStyle, paragraphs: List<NorriRexParagraph>,
                 modifier: Modifier = Modifier) {
   // Top alignment keeps the icon level with the first paragraph rather than centred on the whole
   // column.
   Row(modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(size.spacing),
      verticalAlignment = Alignment.Top) {
      // With a null contentDescription, accessibility services treat the icon as decoration.
      Icon(
         icon,
         contentDescription = null,
         modifier = Modifier.size(size.iconSize),
         tint = AppTheme.colors.icon
      )
      Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium),
         horizontalAlignment = Alignment.Start) {
         paragraphs.forEach { paragraph ->
            Column(verticalArrangement = Arrangement.Top,
               horizontalAlignment = Alignment.Start) {
               Spacer(Modifier.height(2.dp))
               // A null or empty title emits neither the title nor its small spacer, so the body
               // follows the 2.dp spacer directly.
               if (!paragraph.title.isNullOrEmpty()) {
                  Text(paragraph.title, color = AppTheme.colors.text, style = AppTheme.typography.title)
                  Spacer(Modifier.size(AppTheme.spacing.small))
               }
               // The theme text color is copied into the body style so the body matches the title
               // color.
               DeliveryContent(paragraph.paragraph, style = AppTheme.typography.body.copy(color = AppTheme.colors.text))
            }
         }
      }
   }
}
