/*
 * Builds promotions product data from a product response. Pricing comes from PriceInfoMapper, and
 * applyDiscount may then override its price type. The discount label title and the m2 ids are
 * copied when present.
 */
package promotions.mapper

import app.pricing2.PriceInfoMapper
import app.product.pricing.PromoPlacement
import app.product.pricing.ProductPricing
import com.evsazo.shop.product.data.response.PromotionLabelResponse
import com.evsazo.shop.promotions.data.response.PromotionsProductResponse
import promotions.data.PromotionsProductData

class ProductMapper(
    private val pricingMapper: PriceInfoMapper,
) {
    // A discount label forces the default promotion placement; otherwise the price type is kept.
    private fun applyDiscount(
        pricing: ProductPricing,
        discountResponse: PromotionLabelResponse?
    ) = pricing.copy(
        price = pricing.price.copy(
            type = discountResponse?.run { PromoPlacement.DEFAULT } ?: pricing.price.type
        )
    )

    /**
     * A null m2 leaves all three m2 fields null. A null promotionLabels or discount leaves
     * discountLabel null and keeps the price type from buildPriceInfo. Any discount label, even
     * one with a null title, switches the type to DEFAULT.
     */
    fun map(response: PromotionsProductResponse, isSelectCustomer: Boolean) =
        PromotionsProductData(
            productId = response.id,
            title = response.title,
            imageUrl = response.imageUrl,
            discountLabel = response.promotionLabels?.discount?.title,
            isExplicitContent = response.explicitContent,
            pricing = applyDiscount(
                pricing = pricingMapper.buildPriceInfo(
                    isSelectCustomer,
                    response.pricing,
                    response.promotionLabels,
                    response.selectProduct,
                    false,
                ),
                discountResponse = response.promotionLabels?.discount
            ),
            m2Id = response.m2?.id,
            m2HookId = response.m2?.promotionsItemHookId,
            m2HookIdAddToWishList = response.m2?.addToWishlistHookId,
        )
}
