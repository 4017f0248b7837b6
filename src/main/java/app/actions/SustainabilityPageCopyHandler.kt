package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import sustainability.SustainabilityInfoState

/**
 * Calls the same view model method as SustainabilityPageHandler; both nullable arguments are
 * forwarded as is.
 */
internal class SustainabilityPageCopyHandler(private val viewModel: ProductDetailViewModel) : Function2<SustainabilityInfoState?, String?, Unit> {
    fun invokeTarget(info: SustainabilityInfoState?, source: String?) {
        viewModel.onSustainabilityInfoClick(info, source)
    }

    override fun invoke(info: SustainabilityInfoState?, source: String?) {
        invokeTarget(info, source)
    }
}
