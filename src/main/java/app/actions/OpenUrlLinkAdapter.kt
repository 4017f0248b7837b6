/*
 * Lets a URL be handed to onLinkClick of the bound view model through a Function1 callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onOpenUrl(Ljava/lang/String;)V
internal class OpenUrlLinkAdapter(viewModel: ProductDetailViewModel) : Function1<String, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onLinkClick",
        "onLinkClick(Ljava/lang/String;)V", 0) {
    /**
     * It delegates to the named method, so the forwarding call stays in one place.
     */
    override fun invoke(p1: String) = dispatchOpenUrlLink(p1)

    fun dispatchOpenUrlLink(url: String) = (receiver as ProductDetailViewModel).onLinkClick(url)
}
