/*
 * Presents the bound view model's onSelectPointsClicked as a no-argument function value.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onSelectPointsClicked()V
internal class SelectPointsAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onSelectPointsClicked",
        "onSelectPointsClicked()V", 0) {
    /**
     * Arity 0 matches Function0 and must change with the interface if parameters are ever added.
     */
    override fun invoke() = dispatchSelectPointsClicked()

    fun dispatchSelectPointsClicked() = (receiver as ProductDetailViewModel).onSelectPointsClicked()
}
