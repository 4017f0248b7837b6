/*
 * Renders a personal deals carousel from ValdeNorCarouselData: a header row and a horizontally
 * scrolling row of fixed-width product cards. Nothing is kept here; taps go out by product id
 * through onProductClick and onIconClick, and the see-all tap through onSeeAll, so the caller
 * decides what happens and feeds back new data, for instance an updated isOnWishList.
 */
package valdenor.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.deals3.ValdeNorCarouselData
import app.deals3.ValdeNorProduct
import app.productimage.ProductImage
import app.theme.AppTheme

/**
 * The personal deals carousel: its title with the see-all action, then the products side by side,
 * each with its image, title, price and wish-list heart.
 */
@Composable
fun ValdeNorCarousel(
    carousel: ValdeNorCarouselData,
    onSeeAll: () -> Unit,
    onProductClick: (String) -> Unit,
    onIconClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // The same contentPadding pads the header and is the list's content padding, so the first
        // card lines up with the title while scrolled cards can pass under the padding.
        Row(
            Modifier.fillMaxWidth().padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(carousel.title, Modifier.weight(1f), style = AppTheme.typography.sectionTitle)
            TextButton(onClick = onSeeAll) {
                Text(carousel.action, style = AppTheme.typography.link)
            }
        }
        LazyRow(contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Keys keep each card's state with its product when the list changes; Compose's lazy
            // lists reject duplicate keys, so ids must be unique.
            items(carousel.products, key = { it.id }) { product ->
                ValdeNorCard(product, onProductClick, onIconClick)
            }
        }
    }
}

@Composable
private fun ValdeNorCard(
    product: ValdeNorProduct,
    onProductClick: (String) -> Unit,
    onIconClick: (String) -> Unit,
) {
    // The card is as wide as the 136dp image, so titles wrap at the image edge.
    Column(
        Modifier.width(136.dp).clickable { onProductClick(product.id) },
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Box(contentAlignment = Alignment.TopEnd) {
            ProductImage(product.imageUrl, Modifier.size(136.dp), onClick = { onProductClick(product.id) })
            // The heart overlays the image's top-end corner and, as its own button, takes the tap
            // instead of the card.
            IconButton(onClick = { onIconClick(product.id) }) {
                Icon(
                    if (product.isOnWishList) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                    contentDescription = null,
                    tint = AppTheme.colors.icon,
                )
            }
        }
        Text(product.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.body)
        // No price line is drawn when the price has no value.
        product.pricing.price.value?.let {
            Text(it, style = AppTheme.typography.bodyBold.copy(color = AppTheme.colors.price))
        }
    }
}
