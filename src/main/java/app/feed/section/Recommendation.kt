package app.feed.section

import app.analytics.adobe.AdobeAnalyticsAction
import app.analytics.sponsored.SponsoredProductTracking
import app.product.pricing.ProductPricing
import app.product.pricing.ProductRating
import app.product.pricing.SelectProduct

/**
 * Unlike ValdeNorProduct, rating and selectProduct are non-null and title may be null.
 * sponsoredProductTracking is nullable apart from isSponsored, so the type does not tie the two
 * together.
 */
data class Recommendation(
  val id: String,
  val sellerId: String?,
  val title: String?,
  val subtitle: String?,

  val clickMeasurement: AdobeAnalyticsAction?,
  val imageUrl: String?,
  val isOnWishList: Boolean,
  val isSponsored: Boolean,
  val m2Id: String?,
  val m2ClickHookId: String?,
  val m2AddToWishlistHookId: String?,
  val pricing: ProductPricing,
  val promoCode: String?,
  val rating: ProductRating,
  val selectPrice: String?,
  val selectProduct: SelectProduct,

  val sponsoredProductTracking: SponsoredProductTracking?,
  val specificationsSummary: String?,
  val deliveryDescription: String?,
  val alternativeButtonLabel: String?
) : SectionItem()
