/*
 * Wraps the bound view model's onLinkClick as a Function1 of a URL string.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onOpenUrl(Ljava/lang/String;)V
internal class OpenUrlTapAdapter(viewModel: ProductDetailViewModel) : Function1<String, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onLinkClick",
        "onLinkClick(Ljava/lang/String;)V", 0) {
    override fun invoke(p1: String) = dispatchOpenUrlTap(p1)

    /**
     * The string is neither checked nor changed before it reaches the view model.
     */
    fun dispatchOpenUrlTap(url: String) = (receiver as ProductDetailViewModel).onLinkClick(url)
}
