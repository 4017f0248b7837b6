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
            explicitContent = response.explicitContent,
            isLookAtThis = false,
            promotionLabels = labelsMapper.toPromotionLabels(response.promotionLabels),
            pricing = pricingMapper.buildPriceInfo(
                showPrice = showPrice,
                pricing = response.pricing,
                promotionLabels = response.promotionLabels,
                selectProduct = response.selectProduct,
                addonPromotionDescription = false
            ),
            rating = response.rating?.let { rating ->
                ratingMapper.createRating(
                    rating = rating.toInt(),
                    ratingLabel = response.reviewsCountLabel
                )
            },
            selectProductInfo = selectProductMapper.buildSelectInfo(
                selectProduct = response.selectProduct,
                showPrice = showPrice
            ),
            productTypeLabel = response.tags?.firstOrNull()?.label
        )
    }
}
