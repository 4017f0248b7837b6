/*
 * Wraps the bound view model's onWriteReviewClicked as a no-argument function, so a write-review
 * tap can be passed as a plain callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onWriteReviewClicked()V
internal class WriteReviewAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onWriteReviewClicked",
        "onWriteReviewClicked()V", 0) {
    override fun invoke() = dispatchWriteReviewClicked()

    /**
     * It takes no input and forwards straight to the view model bound at construction.
     */
    fun dispatchWriteReviewClicked() = (receiver as ProductDetailViewModel).onWriteReviewClicked()
}
