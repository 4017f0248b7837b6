/*
 * Groups seller data into one immutable value; nullable fields may be missing, whereas reviews,
 * rating, company info and both lists are required non-null.
 */
package app.seller

import com.evsazo.shop.seller.SellerLink

data class SellerDetails(
    val displayName: String,
    val activeSinceLabel: String?,
    val logoUrl: String?,
    val disclaimer: String?,
    val description: SellerContact?,
    val usps: List<Usp>,
    val additionalConditionsDisclaimer: SellerLink?,
    val sellerResponsibilityInfo: SellerResponsibilities?,
    val sellerReviewsInfo: SellerReviews,
    val ratingInfo: SellerRatingInfo,
    val companyInfo: SellerCompanyInfo,
    val links: List<SellerLink>
)
