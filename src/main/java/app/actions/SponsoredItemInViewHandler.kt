/*
 * Exposes onSponsoredProductViewed as a (SponsoredProductTracking) -> Unit callback; invoke
 * delegates to invokeTarget, which forwards the tracking data unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.analytics.sponsored.SponsoredProductTracking

internal class SponsoredItemInViewHandler(private val viewModel: ProductDetailViewModel) : Function1<SponsoredProductTracking, Unit> {
    fun invokeTarget(tracking: SponsoredProductTracking) {
        viewModel.onSponsoredProductViewed(tracking)
    }

    override fun invoke(tracking: SponsoredProductTracking) {
        invokeTarget(tracking)
    }
}
