/*
 * Turns recommendation responses into feed models: a plain product list becomes Recommendations,
 * and a list with details becomes a CarouselSection led by the mapped details item. Both paths
 * send every product through mapProduct, which combines the pricing, rating and select-product
 * mappers and checks the wish lists. When a list is flagged as recently viewed, each tile gets a
 * promo code built from its position; otherwise the promo code is null. The isTracked flag reaches
 * every tile as isSponsored.
 */
package com.evsazo.shop.product.detail.data.recommendation

import app.analytics.adobe.toAction
import app.analytics.sponsored.toTracking
import app.feed.section.CarouselSection
import app.feed.section.CarouselSectionData
import app.feed.section.Recommendation
import app.feed.section.Recommendations
import app.pricing2.PriceInfoMapper
import app.pricing2.RatingFactory
import app.pricing2.SelectProductMapper
import app.recommendation.RecommendationMapper as RecommendationDetailsMapper
import wishlist.WishList

class RecommendationMapper(
    private val detailsMapper: RecommendationDetailsMapper,
    private val pricingMapper: PriceInfoMapper,
    private val ratingMapper: RatingFactory,
    private val selectMapper: SelectProductMapper
) {
    /**
     * The zero-based index is appended after the fixed prefix and followed by an underscore, so
     * index 2 yields a string ending in "_product_2_".
     */
    private fun recentlyViewedSlot(index: Int) = "pdp_818_recentbekeken-MCM-slot_D99_product_${index}_"

    /**
     * Returns null only when response is null; an empty products list still gives Recommendations
     * with an empty list.
     */
    fun mapRecommendationList(
        response: RecommendationsListResponse?,
        wishLists: List<WishList?>,
        showPrice: Boolean,
        isTracked: Boolean = false
    ): Recommendations? {

        return response?.let { recommendations ->
            Recommendations(
                recommendations.title,
                recommendations.products.mapIndexed { index, product ->
                    mapProduct(product, showPrice, isTracked, if (recommendations.isRecentlyViewed) {
                        // The index comes from mapIndexed over the products in response order, so
                        // the first product gets slot 0.
                        recentlyViewedSlot(index)
                    } else {
                        null
                    }, wishLists)
                })
        }
    }

    /**
     * Returns null when details is missing or detailsMapper.toRecommendation gives null, and in
     * that case the products are dropped even if there are some. Otherwise the details item always
     * comes first and the products follow in response order, so three products give a four-item
     * carousel.
     */
    fun mapRecommendationsWithDetails(
        recommendations: RecommendationsListResponse,
        wishLists: List<WishList?>,
        showPrice: Boolean,
        isTracked: Boolean = false
    ): CarouselSection? {
        return recommendations.details?.let { detailsMapper.toRecommendation(it) }?.let { detailsItem ->
            CarouselSection(
                recommendations.title,
                CarouselSectionData(
                    listOf(
                        detailsItem
                    ).plus(
                        recommendations.products.mapIndexed { index, product ->
                            mapProduct(product, showPrice, isTracked, if (recommendations.isRecentlyViewed) {
                                // The index counts products only, not the leading details item, so
                                // the first product gets slot 0 even though it is the carousel's
                                // second item.
                                recentlyViewedSlot(index)
                            } else {
                                null
                            }, wishLists)
                        })
                )
            )
        }
    }

    /**
     * The m2 fields are all null when response.m2 is absent. showPrice goes to both the price info
     * and the select info, so hiding prices affects both.
     */
    private fun mapProduct(
        response: ProductRecommendationResponse,
        showPrice: Boolean,
        isTracked: Boolean,
        recentlyViewedSlot: String?,
        wishLists: List<WishList?>
    ): Recommendation {
        // A missing rating is passed on as 0 rather than left out. isOnWishList is true when any of
        // the given lists holds the product id, and the price dialog is fixed to true for every tile.
        return Recommendation(
            id = response.id,
            sellerId = response.sellerId,
            title = response.title,
            subtitle = response.brand?.label,
            clickMeasurement = response.measurements?.onProductClick?.let { it.toAction() },
            imageUrl = response.imageUrl,
            isSponsored = isTracked,
            isOnWishList = wishLists.any { it?.containsProduct(response.id) == true },
            m2Id = response.m2?.id,
            m2ClickHookId = response.m2?.productTileHookId,
            m2AddToWishlistHookId = response.m2?.addToWishlistHookId,
            pricing = pricingMapper.buildPriceInfo(
                showPrice,
                response.pricing,
                response.promotionLabels,
                response.selectProduct,
                true
            ),
            promoCode = recentlyViewedSlot,
            rating = ratingMapper.createRating(response.rating ?: 0, response.reviewsCountLabel),
            selectPrice = response.pricing?.selectOffer?.price,
            selectProduct = selectMapper.buildSelectInfo(response.selectProduct, showPrice),
            sponsoredProductTracking = response.sponsoredProductTracking?.toTracking(response.id, response.sellerId),
            specificationsSummary = response.summary,
            deliveryDescription = response.deliveryDescription,
            alternativeButtonLabel = response.alternativeButtonLabel)
    }
}
