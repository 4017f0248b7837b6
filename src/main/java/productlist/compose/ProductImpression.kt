package productlist.compose

import androidx.compose.ui.Modifier
import app.tooling.withDelayedVisibility
import com.evsazo.shop.productlist.ui.event.ProductImpressionEvent
import logging.Logger
import productTile.ProductTile

/**
 * Only sponsored tiles get the visibility hook; other tiles get this modifier back unchanged.
 */
fun Modifier.trackImpression(
    item: ProductTile,
    onProductInView: (impressionEvent: ProductImpressionEvent) -> Unit,
): Modifier {
    return when (item.isSponsored) {
        true -> {
            withDelayedVisibility(0.1f) {
                item.sponsoredProductTracking?.let {
                    onProductInView(ProductImpressionEvent(it))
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
