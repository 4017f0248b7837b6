/*
 * Carries one product's data as an immutable value: text labels, format and availability flags,
 * rating and position, plus nested pricing, promotion, delivery, sponsorship and marker objects.
 * Only id, rating, the Boolean flags, pricing and tags are required; every other field may be
 * null, and tags may hold null or mixed-type elements. Because it implements BannerItem, it can be
 * used wherever that type is expected.
 */
package app.product.model

import app.analytics.sponsored.SponsoredProductTracking
import app.delivery.DeliveryInfo
import app.product.pricing.ProductPricing
import app.product.pricing.SelectProduct
import app.search.BannerItem

data class Product(
    val id: String,
    val offerId: String?,
    val title: String?,
    val subtitle: String?,
    val imageUrl: String?,
    val condition: String?,
    val descriptionLabel: String?,
    val deliveryInfo: String?,
    val deliveryDescription: String?,
    val reviewsCountLabel: String?,
    val rollupLabel: String?,
    val summary: String?,
    val rating: Int,
    val position: Int?,
    val isPreOrderable: Boolean,
    val isOrderable: Boolean,
    val isDeliverable: Boolean,
    val isSecondHand: Boolean,
    val isEbook: Boolean,
    val isAudiobook: Boolean,
    val isDownload: Boolean,
    val isExplicitContent: Boolean,
    val isBorrowable: Boolean,
    val isSponsored: Boolean,
    val sustainability: Sustainability?,
    val bulkPrice: BulkPrice?,
    val pricing: ProductPricing,
    val selectProduct: SelectProduct?,
    val scarcityData: DeliveryInfo?,
    val sponsoredProductTracking: SponsoredProductTracking?,
    val marker: ProductMarkerUi?,
    val promotionLabels: Promotions?,
    val tags: List<Any?>,
    val m2Id: String?,
    val m2WishlistHookId: String?,
    val m2ProductTileHookId: String?,
) : BannerItem
