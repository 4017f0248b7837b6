/*
 * Converts one product entry from a search response into the domain Product model. map reads each
 * field from response.data, fills defaults for missing values, and hands pricing and select-deal
 * details to the injected PriceInfoMapper and SelectProductMapper, both given the same
 * isSelectEnabled flag. Two private extension helpers convert the nested promotion-label and
 * sustainability responses, and the mapper keeps no state beyond its two collaborators.
 */
package app.productlist

import app.analytics.sponsored.toTracking
import app.delivery.mapper.toDeliveryInfo
import app.pricing2.PriceInfoMapper
import app.pricing2.SelectProductMapper
import app.product.model.AwardPromotion
import app.product.model.BulkPrice
import app.product.model.Product
import app.product.model.ProductMarkerUi
import app.product.model.ProductTag
import app.product.model.Promotion
import app.product.model.Promotions
import app.product.model.Sustainability
import com.evsazo.shop.product.data.response.PromotionLabelsResponse
import com.evsazo.shop.productlist.data.response.SearchProductResponse
import com.evsazo.shop.productlist.data.response.SustainabilityResponse

class SearchProductMapper(
    private val productPricingMapper: PriceInfoMapper,
    private val selectProductMapper: SelectProductMapper,
) {

    /**
     * The caller supplies isSelectEnabled rather than the mapper looking it up, so one response
     * can map differently per call; the flag goes unchanged to both the pricing and select-product
     * mappers.
     */
    fun map(response: SearchProductResponse, isSelectEnabled: Boolean): Product =
        with(response.data) {
            // A missing rating becomes 0 and missing tags become an empty list, while the m2 ids,
            // sustainability, tracking, promotion labels, bulk price, marker and scarcityData stay
            // null when their source is absent. deliveryInfo prefers the nested deliveryInfo
            // description and falls back to the flat deliveryDescription, so with deliveryInfo
            // null and deliveryDescription "Tomorrow" it becomes "Tomorrow". The raw
            // promotionLabels response goes to the pricing mapper as well as being mapped into
            // Promotions.
            Product(
                id = id,
                offerId = offerId,
                m2Id = m2?.id,
                m2WishlistHookId = m2?.addToWishlistHookId,
                m2ProductTileHookId = m2?.productTileHookId,
                title = title,
                subtitle = subtitle,
                position = position,
                imageUrl = imageUrl,
                rating = rating ?: 0,
                deliveryInfo = if (deliveryInfo != null) deliveryInfo.description else deliveryDescription,
                deliveryDescription = deliveryDescription,
                condition = condition,
                isPreOrderable = preOrderable,
                isOrderable = orderable,
                isDeliverable = deliverable,
                isSecondHand = secondHand,
                isEbook = ebook,
                isAudiobook = audiobook,
                isDownload = download,
                isExplicitContent = explicitContent,
                isBorrowable = borrowable,
                sustainability = sustainability?.mapSustainability(),
                summary = summary,
                isSponsored = sponsored,
                sponsoredProductTracking = sponsoredProductTracking?.toTracking(
                    productId = id,
                    sellerId = sellerId
                ),
                promotionLabels = promotionLabels?.mapPromotionLabels(),
                rollupLabel = rollupLabel,
                bulkPrice = bulk?.let { BulkPrice(it.singleUnitPrice, it.bulkDiscountLabel) },
                tags = tags.orEmpty().map { tag ->
                    ProductTag(
                        type = tag.type.name,
                        label = tag.label,
                    )
                },
                descriptionLabel = descriptionLabel,
                reviewsCountLabel = reviewsCountLabel,
                marker = marker?.let { ProductMarkerUi(it.type) },
                pricing = productPricingMapper.buildPriceInfo(
                    isSelectEnabled,
                    pricing,
                    promotionLabels,
                    selectProduct,
                    true
                ),
                selectProduct = selectProductMapper.buildSelectInfo(
                    selectProduct,
                    isSelectEnabled
                ),
                scarcityData = deliveryInfo?.toDeliveryInfo(),
            )
        }

    /**
     * Award, discount and awareness each map on their own, so a missing one leaves only that slot
     * null; the award takes its image from imageLink.url.
     */
    private fun PromotionLabelsResponse.mapPromotionLabels() = Promotions(
        award = award?.let { award ->
            AwardPromotion(
                title = award.text,
                imageUrl = award.imageLink.url
            )
        },
        discount = discount?.let { discount ->
            Promotion(
                title = discount.title,
                type = discount.type
            )
        },
        awareness = awareness?.let { awareness ->
            Promotion(
                title = awareness.title,
                type = awareness.type
            )
        }
    )

    private fun SustainabilityResponse.mapSustainability(): Sustainability =
        Sustainability(labelText)
}
