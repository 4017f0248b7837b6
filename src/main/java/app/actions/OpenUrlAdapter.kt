/*
 * Forwards a URL to the bound view model's onLinkClick as a one-argument function.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onOpenUrl(Ljava/lang/String;)V
internal class OpenUrlAdapter(viewModel: ProductDetailViewModel) : Function1<String, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onLinkClick",
        "onLinkClick(Ljava/lang/String;)V", 0) {
    override fun invoke(p1: String) = dispatchOpenUrl(p1)

    /**
     * The cast relies on the base class holding the constructor's view model as the receiver.
     */
    fun dispatchOpenUrl(url: String) = (receiver as ProductDetailViewModel).onLinkClick(url)
}
