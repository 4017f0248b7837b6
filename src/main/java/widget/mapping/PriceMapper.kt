/*
 * Turns a best-offer domain object into one of two pricing models: PricingData for compact product
 * tiles, via buildPriceInfo, or ProductPricing for full product rows, via buildPriceDisplay. Both
 * builders return a shared default instance when there is no offer, and both branch the same way.
 * With a select deal and showSelectDeal true, the select deal price becomes the main price and the
 * offer's own price moves to the list-price slot under the select program label. Otherwise the
 * offer price is the main price and fromPrice feeds the list-price line. All amounts go through
 * formatPrice, labels come from string resources, and the mapper holds no mutable state.
 */
package widget.mapping

import android.content.Context
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import app.offer.BestOffer
import app.offer.ListPrice
import app.offer.ListPrice.PriceType
import java.math.BigDecimal
import pricing.PricingData
import resources.StringRes
import shop.pricing.PriceFormatter

/**
 * Maps price domain data to widget pricing state.
 */
class PriceMapper(
    private val context: Context,
    private val priceFormatter: PriceFormatter,
) {
    companion object {
        /**
         * Returned unchanged by buildPriceDisplay for a null offer, so every such caller gets this
         * same instance, with all values null and DEFAULT placement.
         */
        private val DEFAULT_PRICE_UI = ProductPricing(
            price = ProductPricing.Price(
                value = null,
                type = PromoPlacement.DEFAULT,
                promotionType = null,
            ),
            listPrice = ProductPricing.ListPrice(
                value = null,
                label = null,
                dialog = null,
            ),
        )

        /**
         * Default for buildPriceInfo; its price value is an empty string rather than null,
         * matching the empty-string fallback used when a price cannot be formatted.
         */
        private val DEFAULT_PRICE_INFO = PricingData(
            price = PricingData.Price(value = "", size = PromoPlacement.DEFAULT),
            listPrice = PricingData.ListPrice(value = null, label = null),
            selectLabel = null,
            promoLabel = null,
        )
    }

    /**
     * Nullable in and out: callers either keep a null result or replace it with an empty string.
     */
    private fun formatPrice(decimal: BigDecimal?): String? =
        priceFormatter.format2(decimal)

    /**
     * A REGULAR type gets the regular label, LIST gets the list label, and a null entity or any
     * other type gets no label; unlike mapPriceLabels, no dialog is built.
     */
    private fun buildPriceDetail(listPriceEntity: ListPrice?): PricingData.ListPrice {
        val label = when (listPriceEntity?.type) {
            PriceType.REGULAR -> context.getString(StringRes.list_price_label_regular)
            PriceType.LIST -> context.getString(StringRes.list_price_label_list)
            else -> null
        }

        return PricingData.ListPrice(
            value = formatPrice(listPriceEntity?.amount),
            label = label,
        )
    }

    /**
     * Uses the same label rule as buildPriceDetail. Only REGULAR also gets an explanatory dialog,
     * so a LIST price shows a label with no dialog.
     */
    private fun mapPriceLabels(listPriceEntity: ListPrice?): ProductPricing.ListPrice {
        val listPrice = formatPrice(listPriceEntity?.amount)
        val label = when (listPriceEntity?.type) {
            PriceType.REGULAR -> context.getString(StringRes.list_price_label_regular)
            PriceType.LIST -> context.getString(StringRes.list_price_label_list)
            else -> null
        }

        val dialog = when (listPriceEntity?.type) {
            PriceType.REGULAR -> {
                val method = context.getString(StringRes.list_price_dialog_method)
                val title = context.getString(StringRes.list_price_dialog_title)
                // The method text is passed as the dialog's markdown description.
                ProductPricing.ListPrice.Dialog(
                    title = title,
                    markdownDescription = method,
                )
            }
            else -> null
        }

        return ProductPricing.ListPrice(
            value = listPrice,
            label = label,
            dialog = dialog
        )
    }

    /**
     * For example, with a select deal present: showSelectDeal true puts the deal price first with
     * SELECT size and the offer price as list price; showSelectDeal false keeps the offer price
     * first and adds the deal as a separate select label.
     */
    fun buildPriceInfo(showSelectDeal: Boolean, bestOffer: BestOffer?): PricingData {
        if (bestOffer == null) {
            return DEFAULT_PRICE_INFO
        }

        val selectDeal = bestOffer.selectDeal

        // Built only when a deal exists but the select view is off; in the select branch below the
        // select label is always null.
        val selectLabel = if (selectDeal != null && !showSelectDeal) {
            PricingData.SelectLabel(
                value = formatPrice(selectDeal.price.value),
                label = context.getString(StringRes.select_deal_label)
            )
        } else null

        // The early return means fromPrice is ignored whenever the select deal takes over the main
        // price.
        if (selectDeal != null && showSelectDeal) {

            val price = PricingData.Price(
                value = formatPrice(selectDeal.price.value) ?: "",
                size = PromoPlacement.SELECT,
            )

            val listPrice = PricingData.ListPrice(
                value = formatPrice(bestOffer.price.value),
                label = context.getString(StringRes.select_program_label)
            )

            // The promo label is kept in both branches.
            val promoLabel = bestOffer.discountLabel?.label

            return PricingData(
                price = price,
                listPrice = listPrice,
                selectLabel = null,
                promoLabel = promoLabel
            )
        }

        // A discount label enlarges the price as PROMO; otherwise it keeps DEFAULT size.
        val priceSize = if (bestOffer.discountLabel != null) PromoPlacement.PROMO else PromoPlacement.DEFAULT
        val price = PricingData.Price(
            value = formatPrice(bestOffer.price.value) ?: "",
            size = priceSize
        )

        val listPrice = buildPriceDetail(bestOffer.fromPrice)
        val promoLabel = bestOffer.discountLabel?.label

        return PricingData(
            price = price,
            listPrice = listPrice,
            selectLabel = selectLabel,
            promoLabel = promoLabel
        )
    }

    /**
     * Mirrors buildPriceInfo, but there is no select label and the price value stays nullable
     * instead of falling back to an empty string.
     */
    fun buildPriceDisplay(showSelectDeal: Boolean, bestOffer: BestOffer?): ProductPricing {
        if (bestOffer == null) {
            return DEFAULT_PRICE_UI
        }

        val selectDeal = bestOffer.selectDeal

        if (selectDeal != null && showSelectDeal) {

            val price = ProductPricing.Price(
                value = formatPrice(selectDeal.price.value),
                type = PromoPlacement.SELECT,
                promotionType = null
            )

            val listPrice = ProductPricing.ListPrice(
                value = formatPrice(bestOffer.price.value),
                label = context.getString(StringRes.select_program_label),
                dialog = null
            )

            return ProductPricing(
                price = price,
                listPrice = listPrice,
            )

        }
        // The price type stays DEFAULT either way, and the discount is signalled through
        // promotionType, which is PROMO only when a discount label exists.
        val (size, discountSize) = when {
            bestOffer.discountLabel != null -> PromoPlacement.DEFAULT to PromoPlacement.PROMO
            else -> PromoPlacement.DEFAULT to null
        }

        val price = ProductPricing.Price(
            value = formatPrice(bestOffer.price.value),
            type = size,
            promotionType = discountSize
        )

        val listPrice = mapPriceLabels(bestOffer.fromPrice)

        return ProductPricing(
            price = price,
            listPrice = listPrice,
        )
    }
}
