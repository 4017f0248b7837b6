/*
 * Draws one rounded card for a LorsarioItem: a 16:9 image, a title, one text row per link and an
 * optional "see all" row. The image, title and "see all" row open data.categoryUrl, and each link
 * row opens its own absoluteUrl. Every tap goes through onItemClicked. Colors and text styles come
 * from LorsarioCardDefaults.INSTANCE.
 */
package app.storefront.details

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import shop.compose.material.Divider
import app.storefront3.LorsarioItem
import app.theme.AppTheme
import app.tooling.buildImageSuffix
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import resources.IconResources
import coil.compose.AsyncImage
import androidx.compose.ui.res.painterResource

@Composable
fun LorsarioCard(
    data: LorsarioItem,
    onItemClicked: (String) -> Unit,
) {
    // The background is applied before the padding, so this color fills the 16dp margin on the
    // start, top and end sides around the card. The bottom side gets no margin.
    Surface(
        modifier = Modifier
            .background(
                color = Color(LorsarioCardDefaults.INSTANCE.getBackgroundColor(currentComposer, 0).toULong())
            )
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            ),
        shape = RoundedCornerShape(8.dp),
        color = Color(LorsarioCardDefaults.INSTANCE.getCardBackgroundColor(currentComposer, 0).toULong())
    ) {
        Column {
            // The URL is data.imageUrl followed by whatever buildImageSuffix() returns. The image
            // is cropped to fill the 16:9 box, and the imageError icon is shown if loading fails.
            AsyncImage(
                model = data.imageUrl + buildImageSuffix(),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                error = painterResource(id = IconResources.imageError),
                modifier = Modifier
                    .aspectRatio(16f / 9f)
                    .clickable {
                        // A null categoryUrl turns the tap into a no-op. An empty string is not
                        // null, so it is still passed to onItemClicked.
                        data.categoryUrl?.let { onItemClicked(it) }
                    }
            )

            Text(
                text = data.title,
                style = AppTheme.typography.heading.copy(lineHeight = 28.sp),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        data.categoryUrl?.let { onItemClicked(it) }
                    }
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                        bottom = 8.dp
                    )
            )

            // Each link becomes its own full-width row that reports that link's absoluteUrl. An
            // empty links list adds no rows.
            data.links.forEach { link ->
                Text(
                    text = link.title,
                    style = LorsarioCardDefaults.INSTANCE.getLinkTextStyle(currentComposer, 0),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onItemClicked(link.absoluteUrl) }
                        .padding(
                            horizontal = 24.dp,
                            vertical = 8.dp
                        )
                )
            }

            val seeAllLabel = data.seeAllLabel
            val seeAllLabelCategory = data.categoryUrl

            // The row needs both a label and a category URL that are non-null and non-empty. A
            // blank label or a missing target hides the divider and the row together.
            if (!seeAllLabel.isNullOrEmpty() && !seeAllLabelCategory.isNullOrEmpty()) {
                Divider(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = 8.dp,
                        end = 24.dp
                    )
                )

                Text(
                    text = seeAllLabel,
                    style = LorsarioCardDefaults.INSTANCE.getSeeAllLinkStyle(currentComposer, 0),

                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The if above has already shown categoryUrl to be non-empty, so this
                            // let always calls onItemClicked.
                            data.categoryUrl?.let { onItemClicked(it) }
                        }
                        .padding(
                            start = 24.dp,
                            top = 16.dp,
                            end = 24.dp,
                            bottom = 20.dp
                        )
                )
            } else {
                // Without the "see all" row, this 24dp gap keeps space between the last text and
                // the card's bottom edge.
                Spacer(modifier = Modifier.height(24.dp))
            }

        }
    }
}
