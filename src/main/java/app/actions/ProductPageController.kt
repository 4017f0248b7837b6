package app.actions

import kotlinx.coroutines.flow.Flow
import productdetail.ProductDetails

/**
 * The product page being shown: its details as they load, and a way to load them again.
 */
interface ProductPageController {
    val productDetails: Flow<Result<ProductDetails>>

    fun refresh()
}
