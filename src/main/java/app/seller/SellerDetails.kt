package app.seller

import com.evsazo.shop.seller.AdditionalConditionsDisclaimer

/**
 * Only sellerReviewsInfo, ratingInfo, companyInfo, usps and links are required; the other sections
 * may be null.
 */
data class SellerDetails(
    val displayName: String,
    val activeSinceLabel: String?,
    val logoUrl: String?,
    val disclaimer: String?,
    val description: ScreenContent?,
    val usps: List<Usp>,
    val additionalConditionsDisclaimer: AdditionalConditionsDisclaimer?,
    val sellerResponsibilityInfo: BottomSheetInformation?,
    val sellerReviewsInfo: ShopifyStatic,
    val ratingInfo: SellerRatingInfo,
    val companyInfo: SellerCompanyInfo,
    val links: List<InternalLinkLabel>
)
