/*
 * Wraps the bound view model's onAdvertisementImpression as a no-argument function, so an
 * impression callback can be passed around as a plain Function0.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onAdvertisementImpression()V
internal class AdvertisementImpressionAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onAdvertisementImpression",
        "onAdvertisementImpression()V", 0) {
    /**
     * Arity 0, given to the base class, matches Function0.
     */
    override fun invoke() = dispatchAdvertisementImpression()

    fun dispatchAdvertisementImpression() = (receiver as ProductDetailViewModel).onAdvertisementImpression()
}
