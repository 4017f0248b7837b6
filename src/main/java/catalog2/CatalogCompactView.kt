/*
 * Renders one catalog block as a full-width, top-aligned column: a header, the catalog image at
 * its aspect ratio, then a product carousel. It keeps no state and passes each click straight to
 * the caller's callbacks.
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
import androidx.compose.ui.unit.dp
import app.product2.ProductCarouselData
import catalog.CatalogData
import evbedor.EvbeDorType
import ui.SimpleProductCarousel

@Composable
fun CatalogCompactView(
    data: CatalogData,
    onMoreClick: () -> Unit,
    onProductClick: (id: Int) -> Unit,
    onLinkClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's link click goes to onMoreClick, not onLinkClick, so onLinkClick is reached
        // only from the carousel.
        CatalogHeaderVertical(
            data = data.header,
            modifier = Modifier.padding(top = 24.dp, bottom = 8.dp),
            onLinkClick = onMoreClick
        )
        CatalogImage(
            imageUrl = data.image.url,
            ratio = data.image.aspectRatio,
        )
        Spacer(Modifier.height(16.dp))
        // Only data.products fills the carousel data; every other constructor argument is null or
        // false.
        SimpleProductCarousel(
            data = ProductCarouselData(null, null, null, data.products, false),
            onProductClick = { onProductClick(it) },
            type = EvbeDorType.NONE,
            onLinkClick = { onLinkClick(it) }
        )
    }
}
