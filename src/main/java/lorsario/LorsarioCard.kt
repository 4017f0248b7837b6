/*
 * Renders one card from a LorsarioData as a single column: a cropped image, the title, one row per
 * link, then either a divider and footer text or a closing spacer. The image, title and footer all
 * report taps through the same onClick. Each link row instead calls onLinkItemClicked with its own
 * position in data.links.
 */
package lorsario

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.tooling.Text
import app.lorsario.LorsarioData
import app.resources.R
import app.tooling.getColor as convertToComposeColor
import coil.compose.AsyncImage
import shop.compose.material.Card as ShopCard
import shop.compose.material.Divider as ShopDivider

@Composable
fun LorsarioCard(
    data: LorsarioData,
    onClick: () -> Unit,
    onLinkItemClicked: (Int) -> Unit,
) {
    // A null data.backgroundColor gives a white card.
    ShopCard(
        backgroundColor = data.backgroundColor?.convertToComposeColor() ?: Color.White,
        cornerRadius = 8.dp,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // A failed load shows the image_error drawable. At the default ratio, a card 320dp
            // wide gets an image 180dp tall.
            AsyncImage(
                data.image.url,
                contentScale = ContentScale.Crop,
                error = painterResource(R.drawable.image_error),
                modifier = Modifier
                    // Falls back to a 16:9 image when no aspect ratio is given
                    .aspectRatio(data.image.ratio ?: (16f / 9f))
                    .clickable(onClick = onClick),
                contentDescription = null,
            )
            // clickable comes before padding, so the 24dp side and top insets and the 8dp bottom
            // inset are part of the tap area.
            Text(
                data.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(24.dp, 24.dp, 24.dp, 8.dp),
            )
            // The index is zero-based within data.links, so the third link reports 2. An empty
            // list renders no rows and goes straight to the footer section.
            data.links.forEachIndexed { index, linkItem ->
                Text(
                    linkItem.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = { onLinkItemClicked(index) })
                        .padding(24.dp, 8.dp),

                    )
            }
            // Copying into a local val lets the null check smart-cast footer for footer.text
            // below.
            val footer = data.footer
            if (footer == null) {
                Spacer(Modifier.height(24.dp))
            } else {
                // The divider is inset 24dp on each side to line up with the text, with 8dp above
                // it.
                ShopDivider(
                    Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
                )
                // A footer tap is reported through the card's onClick, the same as the image and
                // title, not as a link.
                Text(
                    footer.text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(24.dp, 16.dp, 24.dp, 20.dp),
                )
            }
        }
    }
}
