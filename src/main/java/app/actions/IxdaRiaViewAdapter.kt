package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onIxdaRiaView()V
internal class IxdaRiaViewAdapter(viewModel: ProductDetailViewModel) : Function0<Unit>,
    FunctionReferenceImpl(0, viewModel, ProductDetailViewModel::class.java, "onIxdaRiaView",
        "onIxdaRiaView()V", 0) {
    /**
     * Arity 0 matches Function0. The name and descriptor must follow any change to
     * onIxdaRiaView.
     */
    override fun invoke() = dispatchIxdaRiaView()

    fun dispatchIxdaRiaView() = (receiver as ProductDetailViewModel).onIxdaRiaView()
}
