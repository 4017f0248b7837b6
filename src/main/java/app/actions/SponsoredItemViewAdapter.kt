/*
 * Turns onSponsoredProductViewed of the bound view model into a Function1 over
 * SponsoredProductTracking, so a sponsored item coming into view can hand its tracking data to the
 * view model.
 */
package app.actions

import app.analytics.sponsored.SponsoredProductTracking
import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onSponsoredItemInView(Lcom/evsazo/shop/analytics/sponsored/SponsoredProductTracking;)V
internal class SponsoredItemViewAdapter(viewModel: ProductDetailViewModel) : Function1<SponsoredProductTracking, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onSponsoredProductViewed",
        "onSponsoredProductViewed(Lcom/evsazo/shop/analytics/sponsored/SponsoredProductTracking;)V", 0) {
    override fun invoke(p1: SponsoredProductTracking) = dispatchSponsoredItemInView(p1)

    /**
     * The tracking object is passed through without filtering, so one call here makes exactly one
     * call on the view model.
     */
    fun dispatchSponsoredItemInView(baseTracking: SponsoredProductTracking) =
        (receiver as ProductDetailViewModel).onSponsoredProductViewed(baseTracking)
}
