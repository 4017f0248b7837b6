/*
 * Presents the view model's onCompareSectionViewed as a one-argument function taking a non-null
 * analytics action, so a view of the compare section can be reported through a plain callback.
 */
package app.actions

import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onCompareSectionViewed(Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsAction;)V
internal class CompareSectionViewAdapter(viewModel: ProductDetailViewModel) : Function1<AdobeAnalyticsAction, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onCompareSectionViewed",
        "onCompareSectionViewed(Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsAction;)V", 0) {
    override fun invoke(p1: AdobeAnalyticsAction) = dispatchCompareSectionViewed(p1)

    /**
     * The action reaches the view model as the same object, with no mapping.
     */
    fun dispatchCompareSectionViewed(it: AdobeAnalyticsAction) = (receiver as ProductDetailViewModel).onCompareSectionViewed(it)
}
