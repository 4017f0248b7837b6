/*
 * Forwards a URL string to the bound view model's onLinkClick through a Function1.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onDsaLinkClicked(Ljava/lang/String;)V
internal class DsaLinkClickAdapter(viewModel: ProductDetailViewModel) : Function1<String, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onLinkClick",
        "onLinkClick(Ljava/lang/String;)V", 0) {
    override fun invoke(p1: String) = dispatchDsaLinkClicked(p1)

    /**
     * Equality of this reference is decided by its owner, name, signature and bound view model, so
     * instances built for the same view model compare equal.
     */
    fun dispatchDsaLinkClicked(url: String) = (receiver as ProductDetailViewModel).onLinkClick(url)
}
