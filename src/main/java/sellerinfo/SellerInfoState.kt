package sellerinfo

import app.dalvodex.SellerBadge

/**
 * The head of the seller's page: the logo, a name line, the seller's selling points and an
 * optional rating badge.
 */
data class SellerInfoState(
    val logo: SellerLogo?,
    val name: String?,
    val usps: List<SellerUspItem>,
    val badge: SellerBadge?,
)
