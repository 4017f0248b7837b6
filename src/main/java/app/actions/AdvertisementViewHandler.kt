package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel

/**
 * Exposes the ad's trackView as a no-argument callback; each invoke calls it once.
 */
internal class AdvertisementViewHandler(private val viewModel: ProductDetailViewModel) : Function0<Unit> {
    fun invokeTarget() {
        viewModel.trackView()
    }

    override fun invoke() {
        invokeTarget()
    }
}
