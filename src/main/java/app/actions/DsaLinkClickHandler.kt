/*
 * Exposes onLinkClick as a (String) -> Unit callback; the string passes through invokeTarget
 * unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

internal class DsaLinkClickHandler(private val viewModel: ProductDetailViewModel) : Function1<String, Unit> {
    fun invokeTarget(value: String) {
        viewModel.onLinkClick(value)
    }

    override fun invoke(value: String) {
        invokeTarget(value)
    }
}
