/*
 * Exposes onPricePromotionClick of the bound view model as a function of one PricePromotion, and
 * passes the tapped promotion through unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.pricing.PricePromotion
import kotlin.jvm.internal.FunctionReferenceImpl

// onPromotionClicked(Lcom/evsazo/shop/product/detail/data/price/PricePromotion;)V
internal class PromotionClickAdapter(viewModel: ProductDetailViewModel) : Function1<PricePromotion, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onPricePromotionClick",
        "onPricePromotionClick(Lcom/evsazo/shop/product/detail/data/price/PricePromotion;)V", 0) {
    /**
     * Arity 1, given to the base class, matches the single PricePromotion argument of Function1.
     */
    override fun invoke(p1: PricePromotion) = dispatchPromotionClicked(p1)

    fun dispatchPromotionClicked(it: PricePromotion) = (receiver as ProductDetailViewModel).onPricePromotionClick(it)
}
