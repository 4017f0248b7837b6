/*
 * Builds PricingData for a product from its Pricing, choosing Select or regular prices depending
 * on whether the user is subscribed. mapPricing reads the subscription state once and passes the
 * same flag to all three private helpers, so price, list price and label always agree on it.
 */
package app.priratro.mapper

import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import select.SelectInteractor
import select.SelectState
import com.evsazo.sdui.client.model.DiscountInfo
import com.evsazo.sdui.client.model.PriceDialogAction
import com.evsazo.sdui.client.model.Pricing
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import pricing.PricingData
import pricing.PricingData.ListPrice
import pricing.PricingData.Price
import pricing.PricingData.SelectLabel

class PricingMapper(private val selectInteractor: SelectInteractor) {

    private fun mapListPrice(pricing: Pricing, subscribed: Boolean): ListPrice? {
        // Select prices are used only when the user is subscribed and the Select price is set. In
        // that case the list price and its label also come from selectPricing, with no fallback,
        // so a Select price that has no listPrice gives null here.
        val price = if (subscribed && pricing.selectPricing?.price != null) {
            pricing.selectPricing?.listPrice to pricing.selectPricing
        } else {
            pricing.pricing?.listPrice to pricing.pricing
        }
        // The dialog is always taken from the regular pricing's first PriceDialogAction, even when
        // the Select branch is chosen.
        val action = pricing.pricing?.onClick?.actions?.filterIsInstance<PriceDialogAction>()?.firstOrNull()

        return price.first?.let { ListPrice(
            value = it,
            label = price.second?.label,
            dialog = action?.let {
                ProductPricing.ListPrice.Dialog(
                    title = it.title,
                    markdownDescription = it.body
                )
            }
        ) }
    }

    private fun mapPrice(pricing: Pricing, subscribed: Boolean): Price? {
        val (price, promoType) = if (subscribed && pricing.selectPricing?.price != null) {
            pricing.selectPricing?.price to PromoPlacement.SELECT
        } else {
            // For example, a user who is not subscribed with PRICE_OFF_DISCOUNT gets PROMO, and
            // one with no discount info gets DEFAULT. Because this when is exhaustive, a new
            // DiscountType value must be added here.
            pricing.pricing?.price to when (pricing.discountInfo?.discountType) {
                null, DiscountInfo.DiscountType.UNKNOWN, DiscountInfo.DiscountType.DISCOUNT -> PromoPlacement.DEFAULT
                DiscountInfo.DiscountType.PRICE_OFF_DISCOUNT -> PromoPlacement.PROMO
            }
        }
        return price?.let {
            Price(
                value = it,
                size = promoType
            )
        }
    }

    // The Select discount label is only shown to users who are not subscribed.
    private fun mapDiscountLabel(pricing: Pricing, subscribed: Boolean): SelectLabel? {
        if (subscribed) return null

        val price = pricing.selectDiscountLabel?.price
        val labelText = pricing.selectDiscountLabel?.description

        return price?.let {
            SelectLabel(
                value = it,
                label = labelText
            )
        }
    }

    fun mapPricing(pricing: Pricing?): PricingData? {
        // Blocks the calling thread until observeSelectData emits once, and does so even when
        // pricing is null.
        val subscribed = runBlocking {
            selectInteractor.observeSelectData().first().state == SelectState.SUBSCRIBED
        }

        return pricing?.let {
            PricingData(
                price = mapPrice(pricing, subscribed),
                listPrice = mapListPrice(pricing, subscribed),
                selectLabel = mapDiscountLabel(pricing, subscribed),
                promoLabel = pricing.discountInfo?.discountLabel?.description
            )
        }
    }
}
