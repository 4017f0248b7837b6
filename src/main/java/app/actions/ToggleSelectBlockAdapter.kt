package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

// onToggleSelectBlock(ZLjava/lang/String;)V
internal class ToggleSelectBlockAdapter(viewModel: ProductDetailViewModel) : Function2<Boolean, String?, Unit>,
    FunctionReferenceImpl(2, viewModel, ProductDetailViewModel::class.java, "onToggleSelectBlock",
        "onToggleSelectBlock(ZLjava/lang/String;)V", 0) {
    /**
     * The Boolean appears as Z in the descriptor. blockId may be null and is forwarded as null.
     */
    override fun invoke(p1: Boolean, p2: String?) = dispatchToggleSelectBlock(p1, p2)

    fun dispatchToggleSelectBlock(added: Boolean, blockId: String?) =
        (receiver as ProductDetailViewModel).onToggleSelectBlock(added, blockId)
}
