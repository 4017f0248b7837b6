/*
 * Draws a clickable card row with a fixed height of 144dp, a maximum width of 400dp and rounded
 * corners. On the left is a large image loaded from `data.title`. On the right is a column pinned
 * to the bottom that holds a 20dp-high image loaded from `data.subtitle`, then optional title and
 * content texts. The image and the column split the row width by `imageWeight`. The card
 * background comes from `data.colorState` when it is present.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.tooling.getColor
import app.compose.tooling.Text
import bannermodel.SmallCardItem
import app.theme.AppTheme
import coil.compose.AsyncImage

/**
 * `imageWeight` is the image's share of the row width, and the column takes the rest. For example,
 * the default 0.3 gives the image 30% and the text column 70%. The value must lie strictly between
 * 0 and 1, because Compose rejects a weight that is zero or negative.
 */
@Composable
fun SmallCard(
    data: SmallCardItem,
    modifier: Modifier = Modifier,
    imageWeight: Float = 0.3f,
    titleStyle: TextStyle = AppTheme.typography.title,
    subtitleStyle: TextStyle = AppTheme.typography.title,
    onClick: () -> Unit,
) {
    // When `colorState` is null, the background falls back to `Color.Unspecified`, so the card
    // gets no explicit colour.
    val background = data.colorState?.getColor() ?: Color.Unspecified

    // The `clip` comes before `background` and `clickable`, so the fill and the click ripple both
    // follow the 16dp rounded corners. Merging descendants makes the whole card a single
    // accessibility node.
    Row(
        modifier = modifier
            .height(144.dp)
            .widthIn(max = 400.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(background)
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) {},
    ) {

        // `FillBounds` stretches the image to fill its weighted slot, ignoring aspect ratio. If
        // loading fails, the shared placeholder painter is shown instead.
        AsyncImage(
            model = data.title,
            contentScale = ContentScale.FillBounds,
            error = ImagePlaceholder.painter(),
            // The placeholder is only shown in previews
            placeholder = if (LocalInspectionMode.current) ImagePlaceholder.painter() else null,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight()
                .weight(imageWeight),
        )

        // The bottom arrangement stacks the small image and the texts against the lower edge of
        // the 144dp card, leaving any spare space above them.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1 - imageWeight)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {

            // `FillHeight` scales the image to the 20dp height while keeping its aspect ratio, so
            // its width varies with the source.
            AsyncImage(
                model = data.subtitle,
                contentScale = ContentScale.FillHeight,
                error = ImagePlaceholder.painter(),
                placeholder = if (LocalInspectionMode.current) ImagePlaceholder.painter() else null,
                contentDescription = null,
                modifier = Modifier.height(20.dp),
            )

            // When `textState` is null, the title is skipped entirely. Otherwise it is capped at
            // two lines and ends with an ellipsis.
            data.textState?.let { state ->
                Text(
                    state = state,
                    modifier = Modifier.padding(top = 8.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = titleStyle,
                    maxLines = 2,
                )
            }

            // The content text is optional in the same way, but limited to a single ellipsized
            // line.
            data.contentState?.let { state ->
                Text(
                    state = state,
                    modifier = Modifier.padding(top = 2.dp),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = subtitleStyle,
                    maxLines = 1,
                )
            }
        }
    }
}
