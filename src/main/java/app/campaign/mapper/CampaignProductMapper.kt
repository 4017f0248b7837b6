/*
 * Builds one CampaignProduct from a product response, copying its text fields and delegating
 * pricing to PriceInfoMapper and select details to SelectProductMapper.
 */
package app.campaign.mapper

import app.campaign.CampaignProduct
import app.pricing2.PriceInfoMapper
import app.pricing2.SelectProductMapper
import com.evsazo.shop.campaign.carousel.data.response.CampaignProductResponse

class CampaignProductMapper(
    private val pricingMapper: PriceInfoMapper,
    private val selectProductMapper: SelectProductMapper,
) {

    /**
     * Both delegates receive isSelectProduct together with the response's selectProduct; the M2
     * hook ids are copied whenever response.m2 is present, regardless of hasM2, and are null when
     * it is absent.
     */
    fun toCampaignProduct(
        response: CampaignProductResponse,
        hasM2: Boolean,
        isInWishList: Boolean,
        isSelectProduct: Boolean,
        showPrice: Boolean,
    ) = CampaignProduct(
        id = response.id,
        title = response.title,
        subtitle = response.subtitle,
        imageUrl = response.imageUrl,
        promoCode = response.promoCode,
        isOnWishList = isInWishList,

        pricing = pricingMapper.buildPriceInfo(
            isSelectProduct,
            response.pricing,
            response.promotionLabels,
            response.selectProduct,
            showPrice,
        ),

        select = selectProductMapper.buildSelectInfo(
            response.selectProduct,
            isSelectProduct,
        ),

        // The M2 id is only passed on when hasM2 is set.
        m2Id = response.m2.let { if (hasM2) it?.id else null },
        m2HookId = response.m2?.productTileHookId,
        m2HookIdAddToWishList = response.m2?.addToWishlistHookId,
    )
}
