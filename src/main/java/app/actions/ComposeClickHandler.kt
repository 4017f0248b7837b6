/*
 * Exposes onComposeClicked as a (String) -> Unit callback; invoke forwards the string unchanged
 * through invokeTarget.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

internal class ComposeClickHandler(private val viewModel: ProductDetailViewModel) : Function1<String, Unit> {
    fun invokeTarget(value: String) {
        viewModel.onComposeClicked(value)
    }

    override fun invoke(value: String) {
        invokeTarget(value)
    }
}
