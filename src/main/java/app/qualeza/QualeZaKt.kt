/*
 * Draws a clickable banner card from QualeZaData, with a text column on the left (title, subtitle,
 * logo) and a larger image on the right. BoxWithConstraints supplies maxWidth, which picks both
 * the card's outer padding and the row's inner padding. Any color that getColorOrElse cannot
 * resolve falls back to light gray. The right image is guarded by remembered state that its load
 * error turns off, so when that image fails the text column is left to fill the row alone.
 */
package app.qualeza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import shop.compose.material.ClickableCard
import app.tooling.getColorOrElse
import resources.IconResources
import coil.compose.AsyncImage

@Composable
fun QualeZa(
    data: QualeZaData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // BoxWithConstraints is what makes maxWidth, the largest width the parent allows, readable
    // inside the card for both padding choices below.
    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        ClickableCard(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = QualeZaBoxContentStyle.horizontalPadding(maxWidth)),
            backgroundColor = data.backgroundColor.getColorOrElse { Color.LightGray },
        ) {
            // Only a width above 400dp gets 20dp side padding: a 411dp width gets 20dp, while a
            // 360dp or exactly 400dp width gets 12dp.
            Row(
                modifier = Modifier.padding(horizontal = (if (maxWidth > 400.dp) 20 else 12).dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 2 and 1 split the row width between this column and the image, so 300dp
                // of row content gives 200dp here and 100dp to the image, its 12dp start padding
                // included.
                Column(
                    modifier = Modifier.weight(2F),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        text = data.title,
                        color = data.titleColor.getColorOrElse { Color.LightGray },
                        style = QualeZaBoxContentStyle.title(),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        maxLines = 3,
                    )
                    Text(
                        text = data.subtitle,
                        color = data.subtitleColor.getColorOrElse { Color.LightGray },
                        style = QualeZaBoxContentStyle.subtitle(),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                    )
                    // The logo gets a fixed 28dp width, and with no content description it carries
                    // no text for accessibility services.
                    AsyncImage(
                        model = data.logoUrl,
                        contentDescription = null,
                        modifier = Modifier.width(28.dp),
                        // Local placeholder only while rendering in a preview
                        placeholder = if (LocalInspectionMode.current) painterResource(IconResources.previewPlaceholder) else null,
                        contentScale = ContentScale.FillHeight,
                    )
                }
                // The flag is remembered without a key, so it survives recomposition, and once it
                // is false a later change of data.imageUrl alone does not bring the image back.
                var bannerVisible by remember { mutableStateOf(true) }
                if (bannerVisible) {
                    // heightIn caps the image at 144dp so a tall picture cannot stretch the card
                    // beyond the text column's needs.
                    AsyncImage(
                        model = data.imageUrl,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .padding(start = 12.dp)
                                .heightIn(max = 144.dp)
                                .weight(1F),
                        placeholder = if (LocalInspectionMode.current) painterResource(IconResources.previewPlaceholder) else null,
                        contentScale = ContentScale.FillHeight,
                        // Hide the image for good once it fails to load
                        onError = { bannerVisible = false },
                    )
                }
            }
        }
    }
}
