/*
 * Converts the seller details response into domain models. toSellerDetails is the entry point and
 * hands each nested part to a smaller extension. Label/value lists become maps, optional sections
 * become null or empty, and rating and link types each pick a sealed variant.
 */
package app.seller2

import app.seller.SellerCompanyInfo
import app.seller.SellerContact
import app.seller.SellerDetails
import app.seller.SellerRatingInfo
import app.seller.SellerResponsibilities
import app.seller.SellerReviews
import app.seller.Usp
import com.evsazo.shop.seller.SellerLink
import com.evsazo.shop.seller.SellerRatingState
import com.evsazo.shop.seller.data.LabelValueResponse
import com.evsazo.shop.seller.data.LinkType
import com.evsazo.shop.seller.data.RatingType
import com.evsazo.shop.seller.data.SellerCompanyInfoResponse
import com.evsazo.shop.seller.data.SellerDetailsResponse
import com.evsazo.shop.seller.data.SellerInfo
import com.evsazo.shop.seller.data.SellerLinkResponse
import com.evsazo.shop.seller.data.SellerRatingInfoResponse
import com.evsazo.shop.seller.data.UspsResponse

fun SellerDetailsResponse.toSellerDetails() = SellerDetails(
    displayName = displayName,
    activeSinceLabel = activeSinceLabel,
    logoUrl = logoUrl,
    disclaimer = partnerDisclaimer,
    description = description.toLabelValueOrNull(),
    usps = usps.toUsps(),
    additionalConditionsDisclaimer =  sellerAdditionalConditionsLink?.toSellerLink(),
    sellerResponsibilityInfo =  sellerResponsibility?.toLabelValue(),
    ratingInfo = ratingInfoResponse.toSellerRatingInfo(),
    sellerReviewsInfo = sellerReviewsInfo.toSellerReviews(),
    companyInfo = companyInfoResponse.toCompanyInfo(),
    links = links.map { it.toSellerLink() }
)

/**
 * associate keeps the last value when two entries share a label, so duplicate labels collapse into
 * one map entry.
 */
fun SellerCompanyInfoResponse.toCompanyInfo() = SellerCompanyInfo(
    title = title,
    details = details.associate { it.label to it.value }
)

/**
 * The placeholder values are checked before the type, so a top seller rated "0" is still Unrated.
 * For example, "4.5" with TOP_SELLER gives TopRated("4.5"), and with any other type it gives
 * Rated("4.5").
 */
fun SellerRatingInfoResponse.toRatingInfo(): SellerRatingState =
        // A rating of "0" or "-" means the seller has no rating
        if (rating == "0" || rating == "-") {
            SellerRatingState.Unrated
        } else if (type == RatingType.TOP_SELLER) {
            SellerRatingState.TopRated(rating)
        } else {
            SellerRatingState.Rated(rating)
        }

fun SellerRatingInfoResponse.toSellerRatingInfo() = SellerRatingInfo(
    title = title,
    rating = toRatingInfo(),
    description = description,
    ratingSummary = ratingSummary.associate { it.label to it.value }
)

/**
 * The description is dropped when either the label or the value is blank, so a label with a
 * whitespace-only value gives null.
 */
private fun LabelValueResponse.toLabelValueOrNull() : SellerContact? {
    return if (label.isBlank() || value.isBlank()) {
        null
    } else {
        SellerContact(title = label, text = value)
    }
}

/**
 * A null usps and a null propositions list both produce an empty list, so the caller never
 * receives null.
 */
private fun UspsResponse?.toUsps() = this?.propositions?.map { Usp(it.label) }.orEmpty()

fun SellerInfo.toSellerReviews() = SellerReviews(
    title = label,
    text = value
)

private fun SellerInfo.toLabelValue() = SellerResponsibilities(label, value)

/**
 * The when covers every LinkType without an else branch, and UNKNOWN keeps only the label.
 */
private fun SellerLinkResponse.toSellerLink(): SellerLink {
    return when(type) {
        LinkType.URL -> SellerLink.Url(label, value)
        LinkType.TEXT -> SellerLink.Text(label, value)
        LinkType.UNKNOWN -> SellerLink.Unknown(label)
    }
}
