/*
 * Turns one wish list item from the server response into the display model. It copies plain fields
 * directly and takes labels, price, rating, scarcity and select data from five injected mappers.
 * The caller supplies flags for login, select membership and a shared view. Select membership only
 * feeds pricing and select info, while login and sharing only decide the action list. Two private
 * helpers derive the delivery type and the actions from the orderable, pre-orderable and price
 * fields.
 */
package shop.wishlist.mapping

import app.delivery.mapper.toDeliveryInfo
import app.pricing2.PriceInfoMapper
import app.pricing2.ProductScarcityMapper
import app.pricing2.PromotionLabelMapper
import app.pricing2.RatingFactory
import app.pricing2.SelectProductMapper
import com.evsazo.shop.wishlist.details.data.response.WishListDetailsItemResponse
import wishlist4.WishListDetailsItemData
import wishlist4.WishListDetailsItemData.DeliveryType
import wishlist4.WishListDetailsItemData.DeliveryType.NONE
import wishlist4.WishListDetailsItemData.DeliveryType.ORDER
import wishlist4.WishListDetailsItemData.DeliveryType.PRE_ORDER
import wishlist4.WishListDetailsItemData.ItemAction.DELETE
import wishlist4.WishListDetailsItemData.ItemAction.MOVE_TO_BASKET
import wishlist4.WishListDetailsItemData.ItemAction.MOVE_TO_WISHLIST

class WishListItemMapper(
    private val labelsMapper: PromotionLabelMapper,
    private val pricingMapper: PriceInfoMapper,
    private val ratingMapper: RatingFactory,
    private val scarcityMapper: ProductScarcityMapper,
    private val selectMapper: SelectProductMapper
) {
    /**
     * The checks run in order. A shared view gets null rather than a list, and a logged-out user
     * only gets DELETE. An item that is neither orderable nor pre-orderable cannot move to the
     * basket.
     */
    private fun buildActions(
        response: WishListDetailsItemResponse,
        isLoggedIn: Boolean,
        isShared: Boolean
    ) = when {
        isShared -> null

        !isLoggedIn -> {
            listOf(DELETE)
        }

        // Example: a logged-in user viewing their own list, with an item whose orderable and
        // preOrderable are both false, gets MOVE_TO_WISHLIST and DELETE. If either flag is true,
        // the list from the else branch applies instead.
        !response.orderable && !response.preOrderable -> {
            listOf(MOVE_TO_WISHLIST, DELETE)
        }

        else -> {
            listOf(
                MOVE_TO_BASKET,
                MOVE_TO_WISHLIST,
                DELETE
            )
        }
    }

    /**
     * The price check runs first, so an item with no best-offer price shows NONE even when it is
     * orderable. That covers pricing, bestOffer or price being null, or price being empty. With a
     * price set, pre-order wins when both flags are true: orderable and preOrderable both true
     * gives PRE_ORDER.
     */
    private fun buildAvailability(response: WishListDetailsItemResponse): DeliveryType {
        return when {
            response.pricing?.bestOffer?.price.isNullOrEmpty() -> {
                NONE
            }

            response.preOrderable -> {
                PRE_ORDER
            }

            response.orderable -> {
                ORDER
            }

            else -> {
                NONE
            }
        }
    }

    /**
     * Only the first tag's label is kept. A null rating becomes score 0 with no count label. For
     * example, rating null with any reviewsCountLabel gives createRating(0, null), while rating 4
     * keeps the label.
     */
    fun mapItem(
        response: WishListDetailsItemResponse,
        isLoggedIn: Boolean,
        isSelectMember: Boolean,
        isShared: Boolean
    ) = WishListDetailsItemData(
        productId = response.id,
        offerId = response.offerId.orEmpty(),
        title = response.title,
        subtitle = response.subtitle,
        imageUrl = response.imageUrl,
        deliveryDescription = response.deliveryDescription,
        deliveryInfo = if (response.deliveryInfo != null) {
            // When deliveryInfo is present, its description is used as is. Only a missing
            // deliveryInfo falls back to deliveryDescription, which is then copied into both
            // fields.
            response.deliveryInfo.description
        } else {
            response.deliveryDescription
        },
        tag = response.tags.firstOrNull()?.label,
        isExplicitContent = response.explicitContent,
        buttonType = buildAvailability(response),
        labels = labelsMapper.toPromotionLabels(response.promotionLabels),
        pricing = pricingMapper.buildPriceInfo(
            isSelectMember,
            response.pricing,
            response.promotionLabels,
            response.selectProduct,
            true
        ),
        rating = ratingMapper.createRating(
            score = response.rating ?: 0,
            ratingLabel = if (response.rating == null) null else response.reviewsCountLabel
        ),
        // Falls back to the delivery info when there is no scarcity or it maps to nothing
        scarcity = response.scarcity?.let { scarcityMapper.mapScarcity(it) }
            ?: response.deliveryInfo?.toDeliveryInfo(),
        select = selectMapper.buildSelectInfo(
            response.selectProduct,
            isSelectMember,
        ),
        sellerName = response.seller?.name,
        actions = buildActions(
            response = response,
            isLoggedIn = isLoggedIn,
            isShared = isShared
        )
    )
}
