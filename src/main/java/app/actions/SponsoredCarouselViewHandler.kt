/*
 * Exposes onSponsoredCarouselView as a no-argument callback; each invoke calls it once through
 * invokeTarget.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

internal class SponsoredCarouselViewHandler(private val viewModel: ProductDetailViewModel) : Function0<Unit> {
    fun invokeTarget() {
        viewModel.onSponsoredCarouselView()
    }

    override fun invoke() {
        invokeTarget()
    }
}
