/*
 * Renders one document as a tappable single-line row, with the title in the primary color followed
 * by a primary-tinted icon; tapping anywhere on the row sends a SpecificationClickAction carrying
 * this document to onAction.
 */
package app.specifications

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.search.analytics.SpecificationClickAction
import app.theme.AppTheme
import product.specification.Document
import icons.R

@Composable
fun DocumentItem(
  document: Document,
  onAction: (SpecificationClickAction) -> Unit
) {
  Row(
    modifier = Modifier
      .clickable { onAction(SpecificationClickAction(document = document)) }
      .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = document.title,
      modifier = Modifier.weight(1f),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = AppTheme.typography.body.copy(color = AppTheme.colors.primary)
    )
    Icon(
      painter = painterResource(id = R.drawable.document_item_icon),
      contentDescription = null,
      tint = AppTheme.colors.primary
    )
  }
}
