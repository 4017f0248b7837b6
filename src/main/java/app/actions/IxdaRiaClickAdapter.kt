/*
 * Adapts onDisplayAdClick of the bound view model into a two-argument function of an ad id and an
 * optional ad URL.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onIxdaRiaClicked(Ljava/lang/String;Ljava/lang/String;)V
internal class IxdaRiaClickAdapter(viewModel: ProductDetailViewModel) : Function2<String, String?, Unit>,
    FunctionReferenceImpl(2, viewModel, ProductDetailViewModel::class.java, "onDisplayAdClick",
        "onDisplayAdClick(Ljava/lang/String;Ljava/lang/String;)V", 0) {
    override fun invoke(p1: String, p2: String?) =
        dispatchIxdaRiaClicked(p1, p2)

    /**
     * It has a block body, so it returns Unit. The id must be non-null, while the URL may be null
     * and is passed on as it is.
     */
    fun dispatchIxdaRiaClicked(adId: String, adUrl: String?) {
        (receiver as ProductDetailViewModel).onDisplayAdClick(adId, adUrl)
    }
}
