package mapping

import com.evsazo.shop.alert.data.toViewModel
import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import app.outofstock.OutOfStock

/**
 * Null unless the out-of-stock block has a label; every other field here may still be null.
 */
fun ProductDetailsResponse.toOutOfStockModel() = if (outOfStock?.label != null) {
    OutOfStock(
        label = outOfStock.label,
        description = outOfStock.description,
        alert = inStockAlert?.toViewModel(),
        analyticsModule = outOfStock.m2?.id,
        analyticsContext = titleBlock.id,
    )
} else {
    null
}
