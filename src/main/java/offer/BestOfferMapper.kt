/*
 * Maps best-offer data from product list items and from recently viewed items into one BestOffer
 * model. Both paths convert the price and translate the from-price type. They pick labels from the
 * promotional list through the find helpers. The recently viewed path fills only the discount
 * label and leaves the select-deal discount null.
 */
package offer

import app.catalog.ProductListItem
import app.catalog.RecentlyViewedItem
import app.measurement.FromPriceType
import app.offer.BestOffer
import app.offer.ListPrice
import app.offer.OfferLabel as OfferDetails
import app.offer.Price
import app.offer.SelectDeal

class BestOfferMapper {

    /**
     * Takes the first label that has an award part and uses the first rendition URL of its first
     * asset. An empty list, or one with no award label, returns null.
     */
    private fun findAwardLabel(labels: List<ProductListItem.PromotionalLabel>): OfferDetails.AwardLabel? {
        return labels.firstOrNull {
            it.onAwardLabel != null
        }?.let { item ->
            val url = item.onAwardLabel?.assets?.assets?.firstOrNull()?.renditions?.firstOrNull()?.url
            // An award label whose asset chain is missing still yields a label, with an empty URL.
            OfferDetails.AwardLabel(url = url ?: "")
        }
    }
    private fun findAwarenessLabel(labels: List<ProductListItem.PromotionalLabel>): OfferDetails.AwarenessLabel? {
        return labels.firstOrNull { it.onAwarenessLabel != null }?.let { item ->
            val label = item.onAwarenessLabel?.title
            OfferDetails.AwarenessLabel(label = label ?: "")
        }
    }
    private fun findDiscountLabel(labels: List<ProductListItem.PromotionalLabel>): OfferDetails.DiscountLabel2? {
        return labels.firstOrNull { it.onDiscountLabel != null  }?.let { item ->
            val title = item.onDiscountLabel?.title
            OfferDetails.DiscountLabel2(label = title ?: "")
        }
    }

    /**
     * Same first-match rule as findDiscountLabel, applied to RecentlyViewedItem labels.
     */
    private fun findRecentlyViewedDiscountLabel(labels: List<RecentlyViewedItem.PromotionalLabel>): OfferDetails.DiscountLabel2? {
        return labels.firstOrNull { it.onDiscountLabel != null  }?.let { item ->
            val title = item.onDiscountLabel?.title
            OfferDetails.DiscountLabel2(label = title ?: "")
        }
    }

    /**
     * A null promotionalLabels list leaves all three labels null. A present list with no matching
     * entry gives null for that label only.
     */
    fun toOfferModel(bestOffer: ProductListItem.BestOffer): BestOffer {
        return BestOffer(
            price = Price(value = bestOffer.price.amount),
            fromPrice = bestOffer.fromPrice?.let { decimal ->
                ListPrice(
                    type = when(bestOffer.fromPriceType) {
                        // Any other fromPriceType becomes UNKNOWN. fromPrice is null only when the
                        // source has no fromPrice.
                        FromPriceType.REGULAR -> ListPrice.PriceType.REGULAR
                        FromPriceType.LIST -> ListPrice.PriceType.LIST
                        else -> ListPrice.PriceType.UNKNOWN
                    },
                    amount = decimal.amount
                )
            },
            selectDeal = bestOffer.selectDeal?.let {
                // Both prices come from the deal's own amounts, not from the offer's top-level
                // price.
                SelectDeal(
                    price = Price(value = it.price.amount),
                    discount = Price(value = it.discount.amount.amount)
                )
            },
            awardLabel= bestOffer.promotionalLabels?.let { findAwardLabel(it) },
            awarenessLabel =  bestOffer.promotionalLabels?.let { findAwarenessLabel(it) },
            discountLabel = bestOffer.promotionalLabels?.let { findDiscountLabel(it) },
        )
    }

    /**
     * Follows toOfferModel for recently viewed items, but never sets award or awareness labels.
     */
    fun toOfferModelV2(bestOffer: RecentlyViewedItem.BestOffer): BestOffer {
        return BestOffer(
            price = Price(value = bestOffer.price.amount),
            fromPrice = bestOffer.fromPrice?.let { decimal ->
                ListPrice(
                    type = when(bestOffer.fromPriceType) {
                        FromPriceType.REGULAR -> ListPrice.PriceType.REGULAR
                        FromPriceType.LIST -> ListPrice.PriceType.LIST
                        else -> ListPrice.PriceType.UNKNOWN
                    },
                    amount = decimal.amount
                )
            },
            discountLabel = bestOffer.promotionalLabels?.let { findRecentlyViewedDiscountLabel(it) },
            selectDeal = bestOffer.selectDeal?.let {
                // The discount is always null here, so a recently viewed select deal carries only
                // its price.
                SelectDeal(
                    price = Price(value = it.price.amount),
                    discount = null
                )
            },
            awardLabel = null,
            awarenessLabel = null,
        )
    }
}
