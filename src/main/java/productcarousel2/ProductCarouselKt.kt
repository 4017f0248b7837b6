/*
 * Renders a product carousel section: an optional title and subtitle header above a BolCarousel of
 * ProductTile items. The orientation argument decides whether a header is drawn and how it is laid
 * out. Every tile click is passed to onPromoCardClick with that tile's id and m2Id.
 */
package productcarousel2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel2.BolCarousel
import cms.evbedor.ui.EvbeDorColumn
import cms.evbedor.ui.EvbeDorRow
import product2.ProductCarousel
import talreria.CarouselOrientation
import talreria.EvbeDor

@Composable
internal fun ProductCarousel(
    data: ProductCarousel,
    orientation: CarouselOrientation?,
    onPromoCardClick: (promoCode: String, m2ProductListId: String?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(top = 16.dp),
    ) {
        // A null orientation drops the header entirely, so only the carousel appears below the
        // 16dp top padding.
        if (orientation != null) {
            val m2ProductListHeader = EvbeDor(
                title = data.title,
                subtitle = data.subtitle,
            )
            // HORIZONTAL lays the header out with EvbeDorRow and VERTICAL with EvbeDorColumn; any
            // other value draws no header even though orientation is non-null.
            when (orientation) {
                CarouselOrientation.HORIZONTAL -> EvbeDorRow(
                    evbeDor = m2ProductListHeader,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                CarouselOrientation.VERTICAL -> EvbeDorColumn(
                    evbeDor = m2ProductListHeader,
                    modifier = Modifier.padding(horizontal = 16.dp),
                )

                else -> {}
            }
        }
        BolCarousel(
            snapEnabled = false,
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Each product becomes one tile, and its click lambda captures that tile, so the
            // callback receives the tile's id first and its possibly null m2Id second.
            items(data.products) { productTile ->
                ProductTile(
                    item = productTile,
                    onClick = { onPromoCardClick(productTile.id, productTile.m2Id) },
                )
            }
        }
    }
}
