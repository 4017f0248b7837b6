/*
 * Reads the product list arguments and the single-product redirect flag from a SavedStateHandle
 * under fixed keys. Either read throws IllegalArgumentException when its value is absent instead
 * of returning null.
 */
package app.productlist2

import androidx.lifecycle.SavedStateHandle
import com.evsazo.shop.productlist.ui.ProductListArguments

object ProductListArgumentsReader {

    fun readProductListArguments(savedStateHandle: SavedStateHandle): ProductListArguments =
        savedStateHandle.get<ProductListArguments>("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS")
            ?: throw IllegalArgumentException("ProductListArguments arguments should not be null")

    /**
     * A stored false is returned as is, and only a missing key throws.
     */
    fun readRedirectSingleProduct(savedStateHandle: SavedStateHandle): Boolean =
        savedStateHandle.get<Boolean>("ARGS_REDIRECT_SINGLE_PRODUCT")
            ?: throw IllegalArgumentException("CanRedirectSingleProduct arguments should not be null")
}
