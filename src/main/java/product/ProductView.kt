/*
 * Draws one product as a row, with an 80 dp image beside a vertically centred column that shows an
 * optional one-line subtitle above a title of at most two lines.
 */
package product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.Palette
import app.productimage.ProductImage
import app.productimage.ProductImageDefaults
import app.theme.AppTheme

@Composable
fun ProductItem(
  state: ProductState,
  modifier: Modifier = Modifier,
) {
  // Padding is chained after the caller's modifier, so the caller's settings apply outside this
  // horizontal inset.
  Row(modifier = modifier.padding(horizontal = AppTheme.spacing.medium)) {
    ProductImage(
      imageUrl = state.imageUrl,
      isExplicit = state.isExplicitContentVisible,
      modifier = Modifier.size(80.dp),
      loadable = state.isExplicitContent,
      spec = ProductImageDefaults.colors(Palette.imageBackground),
    )
    // Start padding separates the text from the image, and vertical centring keeps short text
    // level with the image's middle.
    Column(
      modifier = Modifier
        .padding(start = AppTheme.spacing.medium)
        .align(Alignment.CenterVertically),
    ) {
      // When the subtitle is null no caption is drawn, but the title still keeps its small top
      // padding.
      state.subtitle?.let {
        Text(
          text = it,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary),
        )
      }
      // The title allows two lines against the subtitle's one, and longer text ends in an
      // ellipsis.
      Text(
        text = state.title,
        modifier = Modifier.padding(top = AppTheme.spacing.small),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
      )
    }
  }
}
