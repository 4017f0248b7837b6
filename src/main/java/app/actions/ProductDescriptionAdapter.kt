/*
 * Adapts the bound view model's onDescriptionClick into a Function0, so a tap on the product
 * description can be reported through a no-argument callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onProductDescriptionClicked()V
internal class ProductDescriptionAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onDescriptionClick",
        "onDescriptionClick()V", 0) {
    override fun invoke() = dispatchProductDescriptionClicked()

    /**
     * It takes no input, so every call makes the same call on the view model.
     */
    fun dispatchProductDescriptionClicked() = (receiver as ProductDetailViewModel).onDescriptionClick()
}
