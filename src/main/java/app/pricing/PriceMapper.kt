/*
 * Turns a title block response and the shopper's select state into one PriceProposition. mapPrice
 * picks one branch: the select offer when the state is not NONE and a select offer exists,
 * otherwise the bulk price when bulk pricing exists, otherwise the best offer. Each branch builds
 * the main price with its dashes replaced through PriceParser, plus an optional from-price, the
 * unit price and a select/normal price pair, and maps the regular promotion through
 * PromotionLabelMapper. The result is null when pricing is absent. A branch also returns null when
 * the field it needs is missing, and no later branch is tried.
 */
package app.pricing

import app.analytics.adobe.toAction
import app.product.pricing.PromoPlacement
import select.SelectState
import app.promotion.mapper.PromotionLabelMapper
import com.evsazo.shop.product.data.response.DialogResponse
import com.evsazo.shop.product.data.response.SellingOfferComponent
import com.evsazo.shop.product.detail.data.title.TitleBlockResponse

class PriceMapper(
    private val priceParser: PriceParser,
    private val promotionMapper: PromotionLabelMapper
) {

    /**
     * Every branch fills unitPrice from these two helpers, so unitPrice is null when the unit
     * price text is missing, even if a label exists.
     */
    private fun TitleBlockResponse.extractUnitPrice(): String? = pricing?.unitPrice?.price

    private fun TitleBlockResponse.extractUnitPriceLabel(): String? = pricing?.unitPrice?.label

    /**
     * This is used for both the select offer and the best offer. It returns null when the
     * component, its list entry or the list price is null.
     */
    private fun mapListPrice(component: SellingOfferComponent?) = Price.create(
        text =                  component?.list?.price,
        additionalText =        component?.list?.label,
        infoDialog =            component?.list?.dialog?.let {
            mapDialog(it)
        },
        infoClickMeasurement =  component?.list?.measurementResponse?.let {
            it.toAction()
        }
    )

    // Looks up the display mode by its enum name; unknown names count as no mode.
    private fun String?.toPriceType() = when(PriceDisplayMode.values().firstOrNull { it.name == this }) {

        // For example, a promotion type of "DISCOUNT", an unknown name or no promotion at all
        // gives DEFAULT, while "PRICE_ONLY" gives PROMO.
        null,
        PriceDisplayMode.DISCOUNT -> PromoPlacement.DEFAULT

        PriceDisplayMode.PRICE_ONLY,
        PriceDisplayMode.PRICEOFFDISCOUNT -> PromoPlacement.PROMO
    }


    /**
     * The single-unit price is the main price text and also the normal price in the select pair.
     * The bulk discount label becomes the discount text, and fromPrice is always null.
     */
    private fun mapBulkPrice(titleBlock: TitleBlockResponse): PriceProposition? {
        with(titleBlock) {
            pricing?.bulk?.singleUnitPrice?.let { singleUnitPrice ->

                val price = Price(
                    text = priceParser.replaceDashes(singleUnitPrice)
                )

                val unitPrice = Price.create(
                    text = extractUnitPrice(),
                    additionalText = extractUnitPriceLabel(),
                )

                // This return inside let exits mapBulkPrice itself, so the final return null is
                // reached only when there is no single-unit price.
                return PriceProposition(
                    price = price,
                    fromPrice = null,
                    unitPrice = unitPrice,

                    selectDealPrices = pricing?.selectOffer?.let { offer ->
                        PriceProposition.SelectDealPrices(
                            selectPrice = offer.price,
                            normalPrice = singleUnitPrice
                        )
                    },

                    discountText = pricing?.bulk?.bulkDiscountLabel,
                    hasSelectOffer = pricing?.selectOffer != null,
                    promotion = promotion?.regular?.let { regular ->
                        promotionMapper.toPromotionLabel(regular)
                    }
                )
            }
        }

        return null
    }

    private fun mapDialog(response: DialogResponse): Price.Dialog {
        return with(response) {
            Price.Dialog(title = dialogTitle, description = markdownDescription)
        }
    }

    /**
     * The main price carries the best offer's service cost as its extra text. Its placement comes
     * from the regular promotion's type. The from-price comes from the best offer's list entry,
     * together with that entry's dialog and click measurement.
     */
    private fun mapBestOffer(titleBlock: TitleBlockResponse): PriceProposition? {
        with(titleBlock) {
            pricing?.bestOffer?.let { bestOffer ->

                val price = priceParser.replaceDashes(bestOffer.price)
                val serviceCost = bestOffer.serviceCost

                return PriceProposition(
                    price = Price(
                        text = price,
                        additionalText = serviceCost,
                        type = promotion?.regular?.type.toPriceType()
                    ),

                    fromPrice = Price.create(
                        text = bestOffer.list?.price,
                        additionalText = bestOffer.list?.label,
                        infoDialog = bestOffer.list?.dialog?.let { dialog ->
                            mapDialog(dialog)
                        },
                        infoClickMeasurement = bestOffer.list
                            ?.measurementResponse?.let { it.toAction() }
                    ),

                    selectDealPrices = pricing?.selectOffer?.let {
                        // normalPrice keeps the raw best-offer text. For example, "12,-" is shown
                        // as "12,00" in the main price but stays "12,-" here.
                        PriceProposition.SelectDealPrices(
                            selectPrice = it.price,
                            normalPrice = bestOffer.price
                        )
                    },

                    unitPrice = Price.create(
                        text = extractUnitPrice(),
                        additionalText = extractUnitPriceLabel(),
                    ),

                    discountText = null,
                    hasSelectOffer = pricing?.selectOffer != null,
                    promotion = promotion?.regular?.let { promotionLabelResponse ->
                        promotionMapper.toPromotionLabel(promotionLabelResponse)
                    }
                )
            }
        }
        return null
    }

    /**
     * The main price always uses SELECT placement. hasSelectOffer is always true, because this
     * method returns null only when there is no select offer.
     */
    private fun mapSelectOffer(titleBlock: TitleBlockResponse, selectState: SelectState): PriceProposition? {
        with(titleBlock) {
            pricing?.selectOffer?.let { offer ->

                return PriceProposition(

                    price = Price(
                        text = priceParser.replaceDashes(offer.price),
                        additionalText = offer.serviceCost,
                        type = PromoPlacement.SELECT
                    ),

                    fromPrice = when(selectState) {
                        // A subscribed shopper sees the select offer's own list entry as the
                        // from-price. For IN_BASKET or NONE it is the best offer's list entry,
                        // which is null when there is no best offer.
                        SelectState.SUBSCRIBED -> mapListPrice(offer)
                        SelectState.IN_BASKET,
                        SelectState.NONE -> mapListPrice(pricing?.bestOffer)
                    },

                    unitPrice = Price.create(
                        text = extractUnitPrice(),
                        additionalText = extractUnitPriceLabel(),
                    ),

                    discountText = null,

                    selectDealPrices = pricing?.bestOffer?.let { bestOffer ->
                        PriceProposition.SelectDealPrices(
                            selectPrice = offer.price,
                            normalPrice = bestOffer.price
                        )
                    },

                    hasSelectOffer = true,
                    promotion = promotion?.regular?.let {
                        promotionMapper.toPromotionLabel(it)
                    }
                )
            }
        }
        return null
    }


    /**
     * Branch order decides the result. For example, the state IN_BASKET with both a select offer
     * and bulk pricing present gives the select offer branch.
     */
    fun mapPrice(titleBlock: TitleBlockResponse, selectState: SelectState): PriceProposition? {
        with(titleBlock) {
            pricing?.let { pricing ->

                if (selectState != SelectState.NONE && pricing.selectOffer != null)
                    return mapSelectOffer(titleBlock, selectState)

                // Bulk pricing wins over the best offer. If bulk has no single-unit price, the
                // result is null and the best offer is not used.
                if (pricing.bulk != null)
                    return mapBulkPrice(this)

                return mapBestOffer(this)
            }
        }
        return null
    }

}
