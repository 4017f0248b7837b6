/*
 * Adapts the view model's onAddToBasketClicked into a three-argument function value bound to one
 * view model, so a caller holding only a Function3 can report an add-to-basket tap.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onAddToBasketClicked(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V
internal class AddToBasketAdapter(viewModel: ProductDetailViewModel) : Function3<String?, String, String?, Unit>,
    FunctionReferenceImpl(3, viewModel, ProductDetailViewModel::class.java, "onAddToBasketClicked",
        "onAddToBasketClicked(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0) {
    /**
     * Arguments pass through in their order, and only the middle one, setId, must be non-null.
     */
    override fun invoke(p1: String?, p2: String, p3: String?) =
        dispatchAddToBasketClicked(p1, p2, p3)

    /**
     * The cast reads the view model that the constructor bound as the receiver.
     */
    fun dispatchAddToBasketClicked(feature: String?, setId: String, blockId: String?) =
        (receiver as ProductDetailViewModel).onAddToBasketClicked(feature, setId, blockId)
}
