/*
 * Holds one seller's details: six fields are non-null and six are nullable. Only activeSinceLabel,
 * logoUrl and partnerDisclaimer default to null when omitted.
 */
package com.evsazo.shop.seller.data

data class SellerDetailsResponse(
    val displayName: String,
    val activeSinceLabel: String? = null,
    val logoUrl: String? = null,
    val partnerDisclaimer: String? = null,
    val sellerResponsibility: SellerInfo?,
    val description: LabelValueResponse,
    val usps: UspsResponse?,
    val sellerAdditionalConditionsLink: SellerLinkResponse?,
    val ratingInfoResponse: SellerRatingInfoResponse,
    val sellerReviewsInfo: SellerInfo,
    val companyInfoResponse: SellerCompanyInfoResponse,
    val links: List<SellerLinkResponse>,
)
