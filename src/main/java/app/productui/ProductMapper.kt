/*
 * Converts a domain Product into a ProductTile for display, mixing in per-screen context: the
 * select state, the user's wishlists and flags for explicit content, position and sustainability.
 * Most fields copy straight across, while private extension helpers reshape nested parts such as
 * the select offer, sponsored advertiser, bulk price and sustainability. The injected rating
 * factory builds the rating from the score and the review count label.
 */
package app.productui

import app.analytics.sponsored.SponsoredProductTracking
import app.pricing2.RatingFactory
import app.product.model.BulkPrice
import app.product.model.Product
import app.product.model.ProductTag
import app.product.model.Sustainability
import app.product.pricing.SelectDiscount
import app.product.pricing.SelectProduct
import app.product.pricing.SponsoredAdvertiserData
import productTile.ProductTile
import productTile.subtitle
import select.SelectState
import wishlist.WishList

class ProductMapper(
    private val ratingMapper: RatingFactory
) {

    /**
     * Only the first tag counts, and only if it is a ProductTag. topRank is set only when
     * showPosition is true. Content is hidden only when it is explicit and hideExplicitContent is
     * true. Sustainability is dropped unless showSustainability is true.
     */
    fun toProductItem(
        product: Product,
        selectState: SelectState = SelectState.NONE,
        wishLists: List<WishList> = emptyList(),
        hideExplicitContent: Boolean = false,
        showPosition: Boolean = false,
        showSustainability: Boolean = false
    ): ProductTile {
        // orderButton is always NONE here. isOnWishList is true if any list holds the product
        // id, so an empty list gives false.
        return ProductTile(
            productId = product.id,
            m2Id = product.m2Id,
            m2WishlistHookId = product.m2WishlistHookId,
            m2ProductTileHookId = product.m2ProductTileHookId,
            title = product.title.orEmpty(),
            subTitle = subtitle(product.subtitle, product.summary),
            imageUrl = product.imageUrl,
            deliveryDescription = product.deliveryDescription,
            deliveryInfo = product.deliveryInfo,
            awarenessLabel = product.promotionLabels?.awareness?.title,
            awardStickerUrl = product.promotionLabels?.award?.imageUrl,
            promoLabel = product.promotionLabels?.discount?.title,
            rollupLabel = product.rollupLabel,
            tagLabel = (product.tags.firstOrNull() as? ProductTag)?.label,
            topRank = if (showPosition) product.position else null,
            isExplicitContent = product.isExplicitContent,
            isExplicitContentHidden = product.isExplicitContent && hideExplicitContent,
            isSelect = product.selectProduct?.isSelectProduct == true,
            isSponsored = product.isSponsored,
            isOnWishList = wishLists.any { list -> list.containsProduct(product.id) },
            bulkPrice = product.bulkPrice?.mapBadgeLabel(),
            orderButton = ProductTile.OrderButton.NONE,
            pricing = product.pricing,
            rating = ratingMapper.createRating(product.rating, product.reviewsCountLabel),
            sustainability = product.sustainability?.takeIf { showSustainability }?.mapRating(),
            scarcityData = product.scarcityData,
            selectDiscount = product.selectProduct?.mapOffer(selectState),
            sponsoredAdvertiserData = product.sponsoredProductTracking?.mapDeliveryRange(),
            sponsoredProductTracking = product.sponsoredProductTracking
        )
    }

    /**
     * Returns the product's select discount only when one exists and the state is selected;
     * otherwise the tile's selectDiscount is null.
     */
    private fun SelectProduct.mapOffer(selectState: SelectState): SelectDiscount? {
        val offer = selectDiscount
        if (offer == null || !selectState.canSelect()) {
            return null
        }

        return offer
    }
    /**
     * Wraps isSelected so the offer check reads as one rule.
     */
    private fun SelectState.canSelect(): Boolean =
        isSelected

    /**
     * Yields advertiser data only when both provider and advertiserId are present, and null if
     * either is missing. Copying them into locals first lets the null checks smart-cast.
     */
    private fun SponsoredProductTracking.mapDeliveryRange(): SponsoredAdvertiserData? {
        val provider = this.provider
        val advertiserId = this.advertiserId
        return if (provider == null || advertiserId == null) null else SponsoredAdvertiserData(provider, advertiserId)
    }

    /**
     * Keeps only the single-unit price and the discount label for the tile's BulkPrice.
     */
    private fun BulkPrice.mapBadgeLabel() = ProductTile.BulkPrice(
        singleUnitPrice = singleUnitPrice,
        bulkDiscountLabel = bulkDiscountLabel
    )

    /**
     * Rebuilds a Sustainability from its label alone.
     */
    private fun Sustainability.mapRating() = Sustainability(label)
}
