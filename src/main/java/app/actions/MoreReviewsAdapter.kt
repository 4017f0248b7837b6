/*
 * Packages the bound view model's onMoreReviewsClicked as a Function0, so a more-reviews tap can
 * be passed as a plain callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onMoreReviewsClicked()V
internal class MoreReviewsAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onMoreReviewsClicked",
        "onMoreReviewsClicked()V", 0) {
    override fun invoke() = dispatchMoreReviewsClicked()

    /**
     * It holds no state of its own beyond the bound view model.
     */
    fun dispatchMoreReviewsClicked() = (receiver as ProductDetailViewModel).onMoreReviewsClicked()
}
