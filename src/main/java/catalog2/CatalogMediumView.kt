/*
 * Lays out the medium-width catalog as one top-aligned column: a vertical header, then the catalog
 * image, then a product carousel below a 16dp gap. Header, image and carousel all read from the
 * one CatalogData. The carousel is built from the catalog's product list alone, with no title,
 * subtitle, action or wishlist. Product clicks and link clicks from the carousel are forwarded to
 * the caller unchanged.
 */
package catalog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.product2.ProductCarouselData
import catalog.CatalogData
import evbedor.EvbeDorType
import ui.SimpleProductCarousel

@Composable
fun CatalogMediumView(
    data: CatalogData,
    onMoreClick: () -> Unit,
    onProductClick: (Int) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's link is wired to onMoreClick, not onLinkClick, so tapping it triggers the
        // "more" action.
        CatalogHeaderVertical(
            data = data.header,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
            onLinkClick = onMoreClick
        )
        // The padding comes before CatalogImage's fillMaxWidth, so the image is inset 96dp per
        // side. On a 600dp-wide column it is 408dp wide, and with ratio 1.5 it is 272dp tall.
        CatalogImage(
            imageUrl = data.image.url,
            ratio = data.image.aspectRatio,
            modifier = Modifier.padding(horizontal = 96.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The title, subtitle and action are null, so only the products are shown, with the
        // wishlist off and EvbeDorType.NONE.
        SimpleProductCarousel(
            data = ProductCarouselData(
                title = null,
                subtitle = null,
                action = null,
                products = data.products,
                showWishlist = false
            ),
            onProductClick = { onProductClick(it) },
            modifier = Modifier.padding(horizontal = 16.dp),
            type = EvbeDorType.NONE,
            onLinkClick = { onLinkClick(it) }
        )
    }
}
