package app.seller.mapper

import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import app.seller.section.SellerRatingSection
import app.seller.section.SellerSection

/**
 * Null when the response has no seller.
 */
fun ProductDetailsResponse.toSeller(): SellerSection? {
    val seller = seller ?: return null
    // The offer title joins the seller title and display name with one space; a rating is attached
    // only when isBol is false.
    return SellerSection(
        offerTitle = "${seller.title} ${seller.seller.displayName}",
        isThirdParty = !seller.seller.isBol,
        id = seller.seller.id,
        offerId = offerId,
        sellingOfferId = sellingOfferId,
        sellerRating = if (!seller.seller.isBol)
            SellerRatingSection(
                title = seller.seller.ratingTitle,
                value = seller.seller.sellerRating
            )
        else null
    )
}
