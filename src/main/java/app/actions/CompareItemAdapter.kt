/*
 * Wraps onIxdaRiaClick of the bound view model as a function of one compare product card, and
 * hands each card it receives straight through.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.compare.CompareItem
import kotlin.jvm.internal.FunctionReferenceImpl

// onCompareItemClicked(Lcom/evsazo/shop/product/detail/compare/CompareItem$ProductCard;)V
internal class CompareItemAdapter(viewModel: ProductDetailViewModel) : Function1<CompareItem.ProductCard, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onIxdaRiaClick",
        "onIxdaRiaClick(Lcom/evsazo/shop/product/detail/compare/CompareItem\$ProductCard;)V", 0) {
    /**
     * The parameter type is the ProductCard case nested in CompareItem, not CompareItem itself.
     */
    override fun invoke(p1: CompareItem.ProductCard) = dispatchCompareItemClicked(p1)

    fun dispatchCompareItemClicked(it: CompareItem.ProductCard) = (receiver as ProductDetailViewModel).onIxdaRiaClick(it)
}
