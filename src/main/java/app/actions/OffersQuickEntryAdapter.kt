/*
 * Exposes onQuickEntryClick of the bound view model as a Function1 over QuickEntry, so a tapped
 * quick entry can reach the view model from a plain callback.
 */
package app.actions

import com.evsazo.shop.pdp.ProductDetailViewModel
import app.offers3.QuickEntry
import kotlin.jvm.internal.FunctionReferenceImpl

// onOffersQuickEntryClicked(Lcom/evsazo/shop/pdp/quickentry/QuickEntry;)V
internal class OffersQuickEntryAdapter(viewModel: ProductDetailViewModel) : Function1<QuickEntry, Unit>,
    FunctionReferenceImpl(1, viewModel, ProductDetailViewModel::class.java, "onQuickEntryClick",
        "onQuickEntryClick(Lcom/evsazo/shop/pdp/quickentry/QuickEntry;)V", 0) {
    override fun invoke(p1: QuickEntry) = dispatchOffersQuickEntryClicked(p1)

    /**
     * The entry is passed through as received.
     */
    fun dispatchOffersQuickEntryClicked(it: QuickEntry) =
        (receiver as ProductDetailViewModel).onQuickEntryClick(it)
}
