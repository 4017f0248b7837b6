/*
 * Exposes onProductGalleryClick as an (Int, List) -> Unit callback; the Int and the list are
 * forwarded unchanged through invokeTarget.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

internal class PreviewClickHandler(private val viewModel: ProductDetailViewModel) : Function2<Int, List<*>, Unit> {
    fun invokeTarget(value: Int, list: List<*>) {
        viewModel.onProductGalleryClick(value, list)
    }

    override fun invoke(value: Int, list: List<*>) {
        invokeTarget(value, list)
    }
}
