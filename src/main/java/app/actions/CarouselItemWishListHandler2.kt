/*
 * Exposes onProductCardWishListClick as a (ProductCardState) -> Unit callback; invoke delegates to
 * invokeTarget, which passes the card state through unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import productcard.ProductCardState

internal class CarouselItemWishListHandler2(private val viewModel: ProductDetailViewModel) : Function1<ProductCardState, Unit> {
    fun invokeTarget(productCard: ProductCardState) {
        viewModel.onProductCardWishListClick(productCard)
    }

    override fun invoke(productCard: ProductCardState) {
        invokeTarget(productCard)
    }
}
