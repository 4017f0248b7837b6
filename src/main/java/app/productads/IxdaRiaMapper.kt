package app.productads

import app.analytics.sponsored.toTracking
import app.pricing2.PriceInfoMapper
import app.pricing2.RatingFactory
import app.product.pricing.IxdaRia
import com.evsazo.shop.product.detail.data.pda.IxdaRiaResponse

/**
 * Turns the page's product display ad into its tile: the ad's own title is the tile's header, a
 * missing rating counts as 0.
 */
class IxdaRiaMapper(
    private val priceInfoMapper: PriceInfoMapper,
    private val ratingFactory: RatingFactory,
) {
    fun toProductTile(response: IxdaRiaResponse): IxdaRia = IxdaRia(
        id = response.id,
        title = response.title,
        header = response.ixdaRiaTitle,
        brand = response.brand,
        imageUrl = response.imageUrl,
        pricing = priceInfoMapper.buildPriceInfo(false, response.pricing, response.promotionLabels, null, false),
        rating = ratingFactory.createRating(response.rating ?: 0, response.reviewsCountLabel),
        sponsoredProductTracking = response.sponsoredProductTracking?.toTracking(response.id, response.sellerId),
        m2Id = response.m2?.id,
        m2ClickHookId = response.m2?.productTileHookId,
        m2AddToWishlistHookId = response.m2?.addToWishlistHookId,
    )
}
