/*
 * Turns a compare response into a CompareSection, where each product becomes a CompareItem holding
 * a product card. Each card's price is built by PriceInfoMapper, and analytics payloads become
 * actions through toAction. toCompareData is the only public entry and passes the same isM2Enabled
 * flag down to every product.
 */
package com.evsazo.shop.product.detail.data.compare

import app.compare.CompareItem
import app.compare.CompareSection
import app.pricing2.PriceInfoMapper
import app.analytics.adobe.toAction
import com.evsazo.shop.product.data.response.PricingResponse
import com.evsazo.shop.product.data.response.SelectProductResponse

class CompareResponseMapper(private val priceMapper: PriceInfoMapper) {
    /**
     * Carries over only the select offer's price, which is null when there is no select offer; the
     * other arguments are fixed.
     */
    private fun toSelectProduct(response: PricingResponse): SelectProductResponse {
        return SelectProductResponse(
            "",
            response.selectOffer?.price,
            null,
            null,
            null,
            true,
        )
    }

    /**
     * A blank tag such as "  " becomes null, so the item gets no tag.
     */
    private fun toProductTile(response: CompareProductResponse, isM2Enabled: Boolean): CompareItem {
        return CompareItem(
            productCard = toTileData(response, isM2Enabled),
            tag = response.tag.takeIf(String::isNotBlank),
        )
    }
    private fun toTileData(response: CompareProductResponse, isM2Enabled: Boolean): CompareItem.ProductCard {
        val onSlotClick = response.measurements.onSlotClick
        val m2 = response.m2

        // When pricing is null, no select product is built, so PriceInfoMapper gets null for both.
        // A missing m2 or click payload leaves those fields null.
        return CompareItem.ProductCard(
            clickMeasurement = onSlotClick?.toAction(),
            imageUrl = response.imageUrl,
            m2AddToWishListHookId = m2?.addToWishlistHookId,
            m2HookId = m2?.productTileHookId,
            productId = response.id,
            price = priceMapper.buildPriceInfo(
                isM2Enabled,
                response.pricing,
                response.promotionLabels,
                response.pricing?.let(::toSelectProduct),
                true,
            ),
            title = response.title,
            specifications = response.specs,
            m2Id = m2?.id,
        )
    }

    /**
     * Maps products one to one in list order; an empty list yields a section with no items.
     */
    fun toCompareData(response: CompareResponse, isM2Enabled: Boolean): CompareSection {
        return CompareSection(
            title = response.title,
            items = response.products.map { product ->
                toProductTile(product, isM2Enabled)
            },
            viewMeasurement = response.measurements.onView?.toAction(),
        )
    }
}
