/*
 * Turns the bound view model's onReviewClick into a Function1 over Review, so a tapped review
 * reaches the view model through a plain callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.reviews3.Review
import kotlin.jvm.internal.FunctionReferenceImpl

// onReviewClicked(Lcom/evsazo/shop/reviews/domain/reviewsection/Review;)V
internal class ReviewClickAdapter(viewModel: ProductDetailViewModel) : Function1<Review, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onReviewClick",
        "onReviewClick(Lcom/evsazo/shop/reviews/domain/reviewsection/Review;)V", 0) {
    override fun invoke(p1: Review) = dispatchReviewClicked(p1)

    /**
     * The Review is forwarded as the same instance.
     */
    fun dispatchReviewClicked(it: Review) = (receiver as ProductDetailViewModel).onReviewClick(it)
}
