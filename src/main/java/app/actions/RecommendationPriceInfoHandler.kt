/*
 * Exposes onListPriceDialogClick as a (ProductPricing.ListPrice.Dialog) -> Unit callback; invoke
 * delegates to invokeTarget, which forwards the dialog unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.product.pricing.ProductPricing

internal class RecommendationPriceInfoHandler(private val viewModel: ProductDetailViewModel) : Function1<ProductPricing.ListPrice.Dialog, Unit> {
    fun invokeTarget(dialog: ProductPricing.ListPrice.Dialog) {
        viewModel.onListPriceDialogClick(dialog)
    }

    override fun invoke(dialog: ProductPricing.ListPrice.Dialog) {
        invokeTarget(dialog)
    }
}
