/*
 * Maps a product details response to an out-of-stock model, or to null when the response has no
 * out-of-stock label.
 */
package mapping

import com.evsazo.shop.alert.data.toViewModel
import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import app.outofstock.OutOfStock

fun ProductDetailsResponse.toOutOfStockModel() = if (outOfStock?.label != null) {
    OutOfStock(
        title = outOfStock.label,
        description = outOfStock.description,
        alert = inStockAlert?.toViewModel(),
        m2Id = outOfStock.m2?.id,
        productId = titleBlock.id,
    )
} else {
    // Both a missing outOfStock block and a block with a null label end here.
    null
}
