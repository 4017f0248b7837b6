/*
 * Draws one review as a fixed-width clickable card. It reads all content and the click action from
 * a ReviewCarouselItemState. Inside the card, a column stacks four entries: title, body text,
 * rating stars and author name.
 */
package app.reviews4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.tooling.minLines
import androidx.compose.runtime.currentComposer
import app.tooling.scaledDp
import ratingbar.RatingBar
import shop.compose.material.ClickableCard

@Composable
public fun ReviewCarouselItem(
  state: ReviewCarouselItemState,
  modifier: Modifier = Modifier
) {
  // The card is 256dp wide. Its height follows the column's content.
  ClickableCard(
    onClick = state.onClick,
    modifier = modifier.width(256.dp),
  ) {
    // The 12dp padding insets the content from the card edge. Consecutive entries are separated by
    // 8dp.
    Column(
      verticalArrangement = Arrangement.spacedBy(8.dp),
      horizontalAlignment = Alignment.Start,
      modifier = Modifier.padding(12.dp)
    ) {
      // The two composable style getters are called directly with the current composer and a flags
      // argument of 0. The resulting Pair is split into caption and description styles.
      val (captionTextStyle, descriptionTextStyle) = ReviewCarouselItemDefaults.INSTANCE.run {
        // The caption style is applied to the author name and the description style to the body
        // text. The title uses the theme's titleStyle instead.
        getCaptionTextStyle(currentComposer, 0) to getDescriptionTextStyle(currentComposer, 0)
      }

      /**
       * Title
       */
      Text(
        text = state.review.title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.titleStyle
      )

      /**
       * Text
       */
      Text(
        text = state.review.text,
        modifier = Modifier.minLines(descriptionTextStyle.lineHeight, 5),
        overflow = TextOverflow.Ellipsis,
        maxLines = 5,
        style = descriptionTextStyle
      )

      /**
       * Rating
       */
      RatingBar(
        rating = state.review.rating.toFloat(),
        modifier = Modifier.size(scaledDp(17))
      )

      /**
       * Name
       */
      Text(
        text = state.review.displayName,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = captionTextStyle
      )
    }
  }
}
