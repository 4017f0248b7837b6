/*
 * Adapts the bound view model's onReviewsExplainerUrlClicked into a one-argument function of a URL
 * string.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onReviewsExplainerUrlClicked(Ljava/lang/String;)V
internal class ReviewsExplainerUrlAdapter(viewModel: ProductDetailViewModel) : Function1<String, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onReviewsExplainerUrlClicked",
        "onReviewsExplainerUrlClicked(Ljava/lang/String;)V", 0) {
    override fun invoke(p1: String) = dispatchReviewsExplainerUrlClicked(p1)

    /**
     * The string reaches the view model unchanged. This adapter calls
     * onReviewsExplainerUrlClicked, not the onLinkClick that the other URL adapters use.
     */
    fun dispatchReviewsExplainerUrlClicked(it: String) = (receiver as ProductDetailViewModel).onReviewsExplainerUrlClicked(it)
}
