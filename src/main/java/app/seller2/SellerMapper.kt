package app.seller2

import app.seller.Description
import app.seller.LabelValue
import app.seller.SellerCompanyInfo
import app.seller.SellerDetails
import app.seller.SellerRatingInfo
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
    partnerDisclaimer = partnerDisclaimer,
    description = description.toLabelValueOrNull(),
    usps = usps.toUsps(),
    sellerAdditionalConditions =  sellerAdditionalConditionsLink?.toSellerLink(),
    sellerGuaranteeSection =  sellerResponsibility?.toLabelValue(),
    ratingInfo = ratingInfoResponse.toSellerRatingInfo(),
    sellerReviews = sellerReviewsInfo.toSellerReviews(),
    companyInfo = companyInfoResponse.toCompanyInfo(),
    links = links.map { it.toSellerLink() }
)

/**
 * With duplicate labels, associate keeps the last value.
 */
fun SellerCompanyInfoResponse.toCompanyInfo() = SellerCompanyInfo(
    title = title,
    info = details.associate { it.label to it.value }
)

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
    ratingState = toRatingInfo(),
    description = description,
    details = ratingSummary.associate { it.label to it.value }
)

/**
 * A blank label or value drops the whole description. For example, label "About" with value "  "
 * gives null.
 */
private fun LabelValueResponse.toLabelValueOrNull() : Description? {
    return if (label.isBlank() || value.isBlank()) {
        null
    } else {
        Description(heading = label, text = value)
    }
}

/**
 * A null response or null propositions list gives an empty list.
 */
private fun UspsResponse?.toUsps() = this?.propositions?.map { Usp(it.label) }.orEmpty()

fun SellerInfo.toSellerReviews() = SellerReviews(
    reviewGrade = label,
    rating = value
)

private fun SellerInfo.toLabelValue() = LabelValue(label, value)

private fun SellerLinkResponse.toSellerLink(): SellerLink {
    // This when covers every LinkType, so a new link type won't compile until it is mapped here.
    // Unknown links keep only their label.
    return when(type) {
        LinkType.URL -> SellerLink.Url(label, value)
        LinkType.TEXT -> SellerLink.Text(label, value)
        LinkType.UNKNOWN -> SellerLink.Unknown(label)
    }
}
