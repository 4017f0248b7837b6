/*
 * Packages onReviewsExplainerClicked of the bound view model as a no-argument function value.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onReviewsExplainerClicked()V
internal class ReviewsExplainerAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onReviewsExplainerClicked",
        "onReviewsExplainerClicked()V", 0) {
    override fun invoke() = dispatchReviewsExplainerClicked()

    /**
     * It takes no input, so every call makes the same call on the bound view model.
     */
    fun dispatchReviewsExplainerClicked() = (receiver as ProductDetailViewModel).onReviewsExplainerClicked()
}
