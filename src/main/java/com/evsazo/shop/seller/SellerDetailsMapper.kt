package com.evsazo.shop.seller

import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.AboutState
import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.CompanyInfoState
import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.Link
import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.ResponsibilitiesState
import seller.rating.Score
import rating.SellerRatingState
import seller.rating.DalvoDexState
import section.Paragraph
import section.SectionState
import app.seller.SellerBottomSheetState
import app.seller.SellerCompanyInfo
import seller.SellerContact
import seller.SellerDetails
import app.seller.SellerRatingInfo
import seller.SellerResponsibilities
import seller.SellerShipping
import sellerinfo.SellerInfoState
import sellerinfo.SellerLogo
import sellerinfo.SellerUspItem
import app.dalvodex.SellerBadge
import app.styledtext.StyledText

class SellerDetailsMapper : SellerDetailsFactoryProvider {

    /**
     * The same contact text is used twice: clipped to three lines in the section and shown in full
     * as plain text in the bottom sheet.
     */
    private fun mapContact(contact: SellerContact): AboutState =
        AboutState(
            SectionState(
                headline = contact.title,
                paragraph =
                    Paragraph(
                        paragraph = contact.text,
                        maxLines = 3,
                    ),
            ),
            SellerBottomSheetState(
                title = contact.title,
                text = StyledText.Plain(contact.text),
            ),
        )

    private fun mapAttributes(
        companyInfo: SellerCompanyInfo,
        openUrlClick: (String) -> Unit,
    ) = CompanyInfoState(
        title = companyInfo.title,
        details = companyInfo.details.mapValues {
            // Keys are kept as they are; each value is rendered as HTML, and links inside it go
            // through openUrlClick.
            StyledText.Html(it.value, openUrlClick)
        },
    )

    private fun mapShippingInfo(
        shipping: SellerShipping,
        openUrlClick: (String) -> Unit,
    ): Link.BottomSheetLink =
        Link.BottomSheetLink(
            link = shipping.title,
            sheetState =
                SellerBottomSheetState(
                    title = shipping.title,
                    text = StyledText.Html(shipping.text, openUrlClick),
                ),
        )

    /**
     * SellerLink.None maps to null, so callers can drop it. The links list loses it through
     * mapNotNull, and the conditions link ends up null.
     */
    private fun mapBadge(
        link: SellerLink,
        openUrlClick: (String) -> Unit,
    ): Link? =
        when (link) {
            is SellerLink.None -> null
            is SellerLink.Sheet ->
                Link.BottomSheetLink(
                    link = link.title,
                    sheetState =
                        SellerBottomSheetState(
                            title = link.title,
                            text = StyledText.Html(link.text, openUrlClick),
                        ),
                )

            is SellerLink.Url ->
                Link.UrlLink(
                    title = link.title,
                    action = OpenUrlAction(link.url, openUrlClick),
                )
        }

    private fun mapBrandInfo(
        responsibilities: SellerResponsibilities,
        openUrlClick: (String) -> Unit,
    ): ResponsibilitiesState =
        ResponsibilitiesState(
            section =
                SectionState(
                    headline = responsibilities.title,
                ),
            content =
                StyledText.Html(
                    html = responsibilities.description,
                    openUrl = openUrlClick,
                ),
            bottomSheet =
                SellerBottomSheetState(
                    title = responsibilities.title,
                    text =
                        StyledText.Html(
                            html = responsibilities.description,
                            openUrl = openUrlClick,
                        ),
                ),
        )

    /**
     * Bol gets an empty label and Unrated gets "-". Only Rated and TopRated carry the seller's own
     * rating text.
     */
    fun SellerRating.mapRatingLabel(): Score =
        when (this) {
            SellerRating.Bol ->
                Score(
                    "",
                    badge = SellerBadge.BOL,
                )

            is SellerRating.Rated ->
                Score(
                    this.rating,
                    badge = SellerBadge.RATED,
                )

            is SellerRating.TopRated ->
                Score(
                    this.rating,
                    badge = SellerBadge.TOP_RATED,
                )

            SellerRating.Unrated ->
                Score(
                    "-",
                    badge = SellerBadge.UNRATED,
                )
        }

    private fun mapRating(rating: SellerRatingInfo): SellerRatingState =
        SellerRatingState(
            title = rating.title,
            rating = DalvoDexState(rating.rating.mapRatingLabel(), rating.description),
            summary = rating.ratingSummary,
        )

    /**
     * The header badge is always null here, whatever the seller's rating.
     */
    private fun mapSellerHeader(sellerDetails: SellerDetails): SellerInfoState =
        SellerInfoState(
            logo =
                sellerDetails.logoUrl?.let {
                    SellerLogo(url = it)
                },
            name = sellerDetails.disclaimer,
            usps = sellerDetails.usps.map { SellerUspItem(it.text) },
            badge = null,
        )

    /**
     * About, responsibilities and the conditions link are null when their source is null. Rating,
     * the reviews-info link and company info are always built.
     */
    override fun createFactory(
        sellerDetails: SellerDetails,
        openUrlClick: (String) -> Unit,
    ): SellerDetailsState.ContentState = SellerDetailsState.ContentState.SuccessState(
        title = sellerDetails.displayName,
        activeSince = sellerDetails.activeSinceLabel,
        sellerInfo = mapSellerHeader(sellerDetails),
        additionalConditionsLink =
            sellerDetails.additionalConditionsDisclaimer?.let {
                mapBadge(
                    link = it,
                    openUrlClick = openUrlClick,
                )
            },
        about =
            sellerDetails.description?.let {
                mapContact(
                    contact = it,
                )
            },
        responsibilities =
            sellerDetails.sellerResponsibilityInfo?.let {
                mapBrandInfo(
                    responsibilities = it,
                    openUrlClick = openUrlClick,
                )
            },
        rating =
            sellerDetails.ratingInfo.let {
                mapRating(
                    rating = it,
                )
            },
        ratingInfoLink =
            mapShippingInfo(
                sellerDetails.sellerReviewsInfo,
                openUrlClick = openUrlClick,
            ),
        companyInfo =
            mapAttributes(
                companyInfo = sellerDetails.companyInfo,
                openUrlClick = openUrlClick,
            ),
        links =
            sellerDetails.links.mapNotNull {
                mapBadge(
                    link = it,
                    openUrlClick = openUrlClick,
                )
            },
    )

    /**
     * As a data class it compares by url and callback. Two actions built from the same callback
     * and url are equal, which a fresh lambda per mapping never would be.
     */
    data class OpenUrlAction(
        private val url: String,
        private val onClick: (String) -> Unit,
    ) : () -> Unit {
        fun open() {
            onClick(url)
        }

        override fun invoke() {
            open()
        }
    }
}
