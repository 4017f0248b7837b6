/*
 * Turns the bound view model's loadAdvertisement into a one-argument function value that takes the
 * loaded ProductDetails and forwards it unchanged.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import productdetail.ProductDetails
import kotlin.jvm.internal.FunctionReferenceImpl

// loadAdvertisement(Lcom/evsazo/shop/product/detail/data/ProductDetails;)V
internal class AdvertisementLoadAdapter(viewModel: ProductDetailViewModel) : Function1<ProductDetails, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "loadAdvertisement",
        "loadAdvertisement(Lcom/evsazo/shop/product/detail/data/ProductDetails;)V", 0) {
    override fun invoke(p1: ProductDetails) = dispatchLoadAdvertisement(p1)

    /**
     * The receiver is the view model passed to the constructor, so this cast succeeds for every
     * instance built through it.
     */
    fun dispatchLoadAdvertisement(it: ProductDetails) = (receiver as ProductDetailViewModel).loadAdvertisement(it)
}
