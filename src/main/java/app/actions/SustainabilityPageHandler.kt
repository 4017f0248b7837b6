package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import sustainability.SustainabilityInfoState

/**
 * Exposes onOpenSustainabilityPage as a two-argument callback; either argument may be null and is
 * forwarded as is.
 */
internal class SustainabilityPageHandler(private val viewModel: ProductDetailViewModel) : Function2<SustainabilityInfoState?, String?, Unit> {
    fun invokeTarget(info: SustainabilityInfoState?, source: String?) {
        viewModel.onSustainabilityInfoClick(info, source)
    }

    override fun invoke(info: SustainabilityInfoState?, source: String?) {
        invokeTarget(info, source)
    }
}
