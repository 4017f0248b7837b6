/*
 * Binds the view model's onListPriceDialogClick into a one-argument function over the
 * ListPrice.Dialog type nested in ProductPricing, so a list-price info tap can pass its dialog
 * data to the view model.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.product.pricing.ProductPricing
import kotlin.jvm.internal.FunctionReferenceImpl

// onRecommendationListPriceInfoClicked(Lcom/evsazo/shop/product/domain/ProductPricing$ListPrice$Dialog;)V
internal class RecommendationPriceInfoAdapter(viewModel: ProductDetailViewModel) : Function1<ProductPricing.ListPrice.Dialog, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onListPriceDialogClick",
        "onListPriceDialogClick(Lcom/evsazo/shop/product/domain/ProductPricing\$ListPrice\$Dialog;)V", 0) {
    /**
     * Nested type names in the signature string use '$' separators, as JVM descriptors do, so the
     * dollar signs are escaped in the Kotlin literal.
     */
    override fun invoke(p1: ProductPricing.ListPrice.Dialog) = dispatchRecommendationListPriceInfoClicked(p1)

    fun dispatchRecommendationListPriceInfoClicked(dialog: ProductPricing.ListPrice.Dialog) =
        (receiver as ProductDetailViewModel).onListPriceDialogClick(dialog)
}
