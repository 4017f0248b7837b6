/*
 * Wraps onSelectInfoClicked of the bound view model as a Function0 callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onSelectInfoClicked()V
internal class SelectInfoAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onSelectInfoClicked",
        "onSelectInfoClicked()V", 0) {
    override fun invoke() = dispatchSelectInfoClicked()

    /**
     * The receiver cast succeeds because the constructor binds a ProductDetailViewModel.
     */
    fun dispatchSelectInfoClicked() = (receiver as ProductDetailViewModel).onSelectInfoClicked()
}
