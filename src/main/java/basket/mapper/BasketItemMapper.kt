/*
 * Converts one basket item response into item data for display, filling in fallbacks where the
 * response leaves values out. mapItem is the only public entry point. It hands the seller link,
 * discount label and select-deal label to private helpers, and each of those runs only when its
 * part is present. The rating helper always runs, even with a null rating.
 */
package basket.mapper

import app.analytics.adobe.toAction
import app.product.pricing.DiscountType
import basket.BasketItemData
import basket.BasketItemData.DiscountLabelData
import basket.BasketItemData.RatingData
import basket.BasketItemData.SelectDealLabel
import basket.BasketItemData.SellerData
import com.evsazo.shop.basket2.data.response.BasketItemResponse
import com.evsazo.shop.product.data.response.PromotionLabelResponse
import com.evsazo.shop.seller.data.LinkType
import com.evsazo.shop.seller.data.SellerLinkResponse

class BasketItemMapper {

    /**
     * Seller links of any other type are dropped, so the item then has no seller.
     */
    private val allowedLinkTypes = setOf(LinkType.UNKNOWN, LinkType.URL)

    fun mapItem(response: BasketItemResponse): BasketItemData {
        // A missing maximum becomes Int.MAX_VALUE, which means no cap. The quantity can be
        // adjusted only when the item is neither second-hand nor an ebook.
        return BasketItemData(
            id = response.basketItemId,
            offerId = response.offerId,
            productId = response.globalId,
            title = response.title,
            imageUrl = response.image,
            availability = response.availability,
            quantity = response.quantity,
            quantityMax = response.maximumQuantity ?: Int.MAX_VALUE,
            isSelectOffer = response.select,
            isQuantityAdjustable = !response.secondHand && !response.ebook,
            price = response.itemLabel,
            totalPrice = response.totalPrice,
            discountLabel = response.discountLabel?.let(::mapDiscountLabel),
            rating = mapRating(response.averageRating),
            seller = response.sellerLink?.let(::mapSellerLink),
            productAnalytics = response.omnitureTracking?.toAction(),
            selectDealLabel = response.selectDealLabel?.let(::mapSelectDealLabel)
        )
    }

    private fun mapSellerLink(response: SellerLinkResponse): SellerData? {
        val seller = SellerData(name = response.label, url = response.value)
        // The SellerData is always built, but it is returned only for an allowed link type and
        // null otherwise.
        return seller.takeIf { response.type in allowedLinkTypes }
    }

    private fun mapDiscountLabel(response: PromotionLabelResponse): DiscountLabelData? {
        // When findFromName finds no match it gives null, and then the whole discount label is
        // dropped.
        return DiscountType.findFromName(response.type)?.let { discountType ->
            DiscountLabelData(
                title = response.title,
                type = discountType,
            )
        }
    }

    private fun mapRating(rating: BasketItemResponse.Rating?): RatingData {
        // A missing rating still yields a value: a rating of 0, a count of 0 and no count text.
        return if (rating == null) {
            RatingData(0F, 0, null)
        } else {
            val ratingValue = rating.rating
            val count = rating.count
            // Count text exists only for positive counts. For example, 12 becomes "(12)" and 0
            // gives null.
            val countText = rating.count.takeIf { it > 0 }?.let { "($it)" }
            RatingData(ratingValue, count, countText)
        }
    }

    /**
     * Each missing field becomes an empty string, so the label never holds nulls.
     */
    private fun mapSelectDealLabel(selectDealLabel: BasketItemResponse.SelectDealLabelResponse): SelectDealLabel {
        return SelectDealLabel(
            description = selectDealLabel.description ?: "",
            discountedPrice = selectDealLabel.discountedPrice ?: "",
            withoutSelectDealPrice = selectDealLabel.withoutSelectDealPrice ?: "",
        )
    }
}
