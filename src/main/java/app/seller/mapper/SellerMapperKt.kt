/*
 * Builds the seller section from a product details response, or returns null when the response has
 * no seller.
 */
package app.seller.mapper

import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import app.seller.section.SellerRatingSection
import app.seller.section.SellerSection

fun ProductDetailsResponse.toSeller(): SellerSection? {
    val seller = seller ?: return null
    // The title joins the seller title and display name with a space. When isBol() is true, the
    // section is not clickable and has no rating.
    return SellerSection(
        title = "${seller.title} ${seller.seller.displayName}",
        isClickable = !seller.seller.isBol(),
        sellerId = seller.seller.id,
        offerId = getOfferId(),
        sellingOfferId = getSellingOfferId(),
        ratingSection = if (!seller.seller.isBol())
            SellerRatingSection(
                text = seller.seller.ratingTitle,
                rating = seller.seller.sellerRating
            )
        else null
    )
}
