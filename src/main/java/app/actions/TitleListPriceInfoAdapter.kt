/*
 * Adapts onMarkdownPromotionClick of the bound view model into a function of a list-price dialog
 * and an optional analytics action, so a title list-price info tap reaches the view model with
 * both values.
 */
package app.actions

import app.analytics.adobe.AdobeAnalyticsAction
import com.evsazo.shop.pdp.ProductDetailViewModel
import app.product.pricing.ProductPricing
import kotlin.jvm.internal.FunctionReferenceImpl

// onTitleListPriceInfoClicked(Lcom/evsazo/shop/product/domain/ProductPricing$ListPrice$Dialog;Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsAction;)V
internal class TitleListPriceInfoAdapter(viewModel: ProductDetailViewModel) : Function2<ProductPricing.ListPrice.Dialog, AdobeAnalyticsAction?, Unit>,
    FunctionReferenceImpl(2, viewModel, ProductDetailViewModel::class.java,
        "onMarkdownPromotionClick", "onMarkdownPromotionClick(Lcom/evsazo/shop/product/domain/ProductPricing\$ListPrice\$Dialog;Lcom/evsazo/shop/analytics/adobe/AdobeAnalyticsAction;)V", 0) {
    /**
     * The dialog must be non-null, while the action may be null.
     */
    override fun invoke(p1: ProductPricing.ListPrice.Dialog, p2: AdobeAnalyticsAction?) =
        dispatchTitleListPriceInfoClicked(p1, p2)

    /**
     * The signature string lists the dialog type before the action type, the same order as these
     * parameters. Reordering one without the other would make the reference's metadata disagree
     * with the actual call.
     */
    fun dispatchTitleListPriceInfoClicked(dialog: ProductPricing.ListPrice.Dialog, action: AdobeAnalyticsAction?) =
        (receiver as ProductDetailViewModel).onMarkdownPromotionClick(dialog, action)
}
