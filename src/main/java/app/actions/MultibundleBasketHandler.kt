/*
 * Exposes onAddToBasketClick as a three-argument callback; the nullable product id, the bundle
 * options and the nullable reference are forwarded unchanged, nulls included, in the same order.
 */
package app.actions

import app.melbera.MultiBundleOptions
import com.evsazo.shop.pdp.ProductDetailViewModel

internal class MultibundleBasketHandler(private val viewModel: ProductDetailViewModel) : Function3<String?, MultiBundleOptions, String?, Unit> {
    fun invokeTarget(productId: String?, options: MultiBundleOptions, reference: String?) {
        viewModel.onAddToBasketClick(productId, options, reference)
    }

    override fun invoke(productId: String?, options: MultiBundleOptions, reference: String?) {
        invokeTarget(productId, options, reference)
    }
}
