/*
 * Adds impression tracking to a product tile's Modifier. Sponsored tiles are wrapped with
 * withDelayedClick, whose action reports a SponsoredProductImpression. Any other tile gets the
 * receiver Modifier back unchanged.
 */
package productlist.compose

import androidx.compose.ui.Modifier
import app.ui.extensions.withDelayedClick
import com.evsazo.shop.productlist.ui.ProductListViewEvent
import logging.Logger
import productTile.ProductTile

fun Modifier.trackImpression(
    item: ProductTile,
    onProductInView: (impressionEvent: ProductListViewEvent) -> Unit,
): Modifier {
    return when (item.isSponsored) {
        true -> {
            withDelayedClick(0.1f) {
                item.sponsoredProductTracking?.let {
                    onProductInView(ProductListViewEvent.SponsoredProductImpression(it))
                } ?: kotlin.run {
                    Logger.instance.logError(
                        IllegalArgumentException("Sponsored product with id:${item.productId} impression beacon URL missing"),
                    )
                }
            }
        }

        false -> this
    }
}
