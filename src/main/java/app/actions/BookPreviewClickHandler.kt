/*
 * Exposes onBookPreviewClick as a (String) -> Unit callback; invoke and invokeTarget both forward
 * the string unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

internal class BookPreviewClickHandler(private val viewModel: ProductDetailViewModel) : Function1<String, Unit> {
    fun invokeTarget(value: String) {
        viewModel.onBookPreviewClick(value)
    }

    override fun invoke(value: String) {
        invokeTarget(value)
    }
}
