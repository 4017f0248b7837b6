/*
 * Draws one carousel product as a card 160 dp wide, with a square image, a title of up to two
 * lines and the price, and the whole card is the tap target.
 */
package producttile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.price.ProductPrice
import app.theme.AppTheme
import coil.compose.AsyncImage
import product2.ProductTile

/**
 * A product of a carousel (the consideration ad's): image, title and price; a tap calls onClick.
 */
@Composable
fun ProductTile(
    product: ProductTile,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before clickable, so the tap ripple stays inside the rounded corners. Padding
    // comes after both, so the 8 dp inset is part of the tappable area.
    Column(
        modifier = modifier
            .width(160.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick)
            .padding(8.dp),
    ) {
        // aspectRatio(1f) makes the image as tall as the card's inner width, which is 160 minus 2
        // × 8 = 144 dp.
        AsyncImage(
            model = product.imageLink.url,
            contentDescription = product.imageLink.title,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f),
        )
        // A product without a title shows no title line, so the price follows directly under the
        // image.
        product.title?.let {
            Text(text = it, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.body)
        }
        ProductPrice(price = product.pricing.price)
    }
}
