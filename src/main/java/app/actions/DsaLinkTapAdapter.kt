/*
 * Hands a tapped URL to the bound view model's onLinkClick, packaged as a one-argument function.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onDsaLinkClicked(Ljava/lang/String;)V
internal class DsaLinkTapAdapter(viewModel: ProductDetailViewModel) : Function1<String, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onLinkClick",
        "onLinkClick(Ljava/lang/String;)V", 0) {
    override fun invoke(p1: String) = dispatchDsaLinkTapped(p1)

    /**
     * The URL is passed unchanged, and any handling of it happens in onLinkClick.
     */
    fun dispatchDsaLinkTapped(url: String) = (receiver as ProductDetailViewModel).onLinkClick(url)
}
