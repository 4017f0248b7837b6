/*
 * Exposes onSustainabilityInfoClick as a (SustainabilityInfo?, String?) -> Unit callback; both
 * arguments may be null and are forwarded unchanged, in that order, through invokeTarget.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.product.sustainability2.SustainabilityInfo

internal class SustainabilityPageHandler(private val viewModel: ProductDetailViewModel) : Function2<SustainabilityInfo?, String?, Unit> {
    fun invokeTarget(info: SustainabilityInfo?, source: String?) {
        viewModel.onSustainabilityInfoClick(info, source)
    }

    override fun invoke(info: SustainabilityInfo?, source: String?) {
        invokeTarget(info, source)
    }
}
