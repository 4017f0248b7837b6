/*
 * Turns one product response into a ValdeNorProduct by copying plain fields and passing labels,
 * price info, rating and select info to the four injected mappers. showPrice goes to both the
 * price mapper and the select mapper. Some fields get fixed or derived values: wishlist state is
 * always false, the tag is taken from the first tag only, and a rating is built only when the
 * response has a score.
 */
package valdenor.mapper

import app.deals3.ValdeNorProduct
import app.pricing2.PriceInfoMapper
import app.pricing2.PromotionLabelMapper
import app.pricing2.RatingFactory
import app.pricing2.SelectProductMapper
import com.evsazo.shop.valdenor.data.response.ValdeNorProductResponse

class ProductMapper(
    private val labelsMapper: PromotionLabelMapper,
    private val pricingMapper: PriceInfoMapper,
    private val ratingMapper: RatingFactory,
    private val selectProductMapper: SelectProductMapper
) {

    fun toProduct(
        response: ValdeNorProductResponse,
        showPrice: Boolean
    ): ValdeNorProduct {
        return ValdeNorProduct(
            id = response.id,
            title = response.title,
            subtitle = response.subtitle,
            imageUrl = response.imageUrl,
            bulkDiscountLabel = response.pricing?.bulk?.bulkDiscountLabel,
            descriptionLabel = response.descriptionLabel,
            deliveryDescription = response.deliveryDescription,
            isExplicitContent = response.explicitContent,
            isOnWishList = false,
            labels = labelsMapper.toPromotionLabels(response.promotionLabels),
            pricing = pricingMapper.buildPriceInfo(
                showPrice,
                response.pricing,
                response.promotionLabels,
                response.selectProduct,
                false
            ),
            rating = response.rating?.let { rating ->
                ratingMapper.createRating(
                    score = rating,
                    ratingLabel = response.reviewsCountLabel
                )
            },
            select = selectProductMapper.buildSelectInfo(
                response.selectProduct,
                showPrice
            ),
            tag = response.tags?.firstOrNull()?.label
        )
    }
}
