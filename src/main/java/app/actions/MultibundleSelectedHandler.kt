/*
 * Exposes onBundleOptionSelected as a (MultiBundleOption) -> Unit callback; invoke delegates to
 * invokeTarget, which forwards the chosen option unchanged.
 */
package app.actions

import app.melbera.MultiBundleOption
import com.evsazo.shop.pdp.ProductDetailViewModel

internal class MultibundleSelectedHandler(private val viewModel: ProductDetailViewModel) : Function1<MultiBundleOption, Unit> {
    fun invokeTarget(option: MultiBundleOption) {
        viewModel.onBundleOptionSelected(option)
    }

    override fun invoke(option: MultiBundleOption) {
        invokeTarget(option)
    }
}
