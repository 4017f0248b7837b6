/*
 * Converts a SellerDetails model into the SuccessState the seller screen renders. createFactory is
 * the single entry point: it calls one private mapper per section and threads openUrlClick into
 * every piece of HTML text and URL link, so clicks surface as the URL string to the caller.
 * Description, responsibilities and additional conditions become null when absent; rating, reviews
 * info and company info are always mapped. The class holds no state, so one instance can serve any
 * number of calls.
 */
package com.evsazo.shop.seller

import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.AboutState
import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.CompanyInfoState
import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.Link
import com.evsazo.shop.seller.SellerDetailsState.ContentState.SuccessState.ResponsibilitiesState
import seller.rating.Score
import seller.rating.SellerRatingState
import com.evsazo.shop.seller.SellerRatingState as SellerRating
import seller.rating.DalvoDexState
import section.Paragraph
import section.SectionState
import app.seller.SellerBottomSheetState
import app.seller.SellerCompanyInfo
import app.seller.SellerContact
import app.seller.SellerDetails
import app.seller.SellerRatingInfo
import app.seller.SellerResponsibilities
import app.seller.SellerReviews
import sellerinfo.SellerInfoState
import sellerinfo.SellerLogo
import sellerinfo.SellerUspItem
import app.dalvodex.SellerBadge
import app.styledtext.StyledText

class SellerDetailsMapper : SellerDetailsFactoryProvider {

    /**
     * The same title and text feed both the inline section, clamped to three lines, and the bottom
     * sheet, where the text is plain and carries no link handling.
     */
    private fun mapContact(contact: SellerContact): AboutState =
        AboutState(
            SectionState(
                title = contact.title,
                paragraph =
                    Paragraph(
                        text = contact.text,
                        maxLines = 3,
                    ),
            ),
            SellerBottomSheetState(
                title = contact.title,
                description = StyledText.Plain(contact.text),
            ),
        )

    /**
     * Keeps each key of details and wraps its value as HTML; mapValues preserves the source map's
     * iteration order.
     */
    private fun mapAttributes(
        companyInfo: SellerCompanyInfo,
        openUrlClick: (String) -> Unit,
    ) = CompanyInfoState(
        title = companyInfo.title,
        info = companyInfo.details.mapValues {
            StyledText.Html(it.value, openUrlClick)
        },
    )

    /**
     * Reviews info becomes a link that opens a bottom sheet with HTML text, not a link that
     * navigates to a URL.
     */
    private fun mapShippingInfo(
        shipping: SellerReviews,
        openUrlClick: (String) -> Unit,
    ): Link.BottomSheetLink =
        Link.BottomSheetLink(
            title = shipping.title,
            bottomSheetState =
                SellerBottomSheetState(
                    title = shipping.title,
                    description = StyledText.Html(shipping.text, openUrlClick),
                ),
        )

    /**
     * Unknown yields null, which createFactory drops from the links list via mapNotNull and leaves
     * as no additional-conditions link; Text opens a bottom sheet and Url calls openUrlClick with
     * the link's url.
     */
    private fun mapBadge(
        link: SellerLink,
        openUrlClick: (String) -> Unit,
    ): Link? =
        when (link) {
            is SellerLink.Unknown -> null
            is SellerLink.Text ->
                Link.BottomSheetLink(
                    title = link.title,
                    bottomSheetState =
                        SellerBottomSheetState(
                            title = link.title,
                            description = StyledText.Html(link.text, openUrlClick),
                        ),
                )

            is SellerLink.Url ->
                Link.UrlLink(
                    title = link.title,
                    onClick = OpenUrlAction(link.url, openUrlClick),
                )
        }

    /**
     * The description is wrapped twice, once inline and once inside the bottom sheet, both with
     * the same click handler.
     */
    private fun mapBrandInfo(
        responsibilities: SellerResponsibilities,
        openUrlClick: (String) -> Unit,
    ): ResponsibilitiesState =
        ResponsibilitiesState(
            section =
                SectionState(
                    title = responsibilities.title,
                ),
            description =
                StyledText.Html(
                    value = responsibilities.description,
                    onLinkClicked = openUrlClick,
                ),
            bottomSheetState =
                SellerBottomSheetState(
                    title = responsibilities.title,
                    description =
                        StyledText.Html(
                            value = responsibilities.description,
                            onLinkClicked = openUrlClick,
                        ),
                ),
        )

    /**
     * Bol and Unrated carry fixed text instead of a rating, while Rated and TopRated pass their
     * rating text through, e.g. TopRated with "9.1" becomes Score("9.1", TOP_RATED).
     */
    fun SellerRating.mapRatingLabel(): Score =
        when (this) {
            SellerRating.Bol ->
                Score(
                    "",
                    type = SellerBadge.BOL,
                )

            is SellerRating.Rated ->
                Score(
                    this.rating,
                    type = SellerBadge.RATED,
                )

            is SellerRating.TopRated ->
                Score(
                    this.rating,
                    type = SellerBadge.TOP_RATED,
                )

            SellerRating.Unrated ->
                Score(
                    "-",
                    type = SellerBadge.UNRATED,
                )
        }

    /**
     * ratingSummary is passed through unchanged; only the label and description are combined into
     * DalvoDexState.
     */
    private fun mapRating(rating: SellerRatingInfo): SellerRatingState =
        SellerRatingState(
            title = rating.title,
            dalvoDex = DalvoDexState(rating.rating.mapRatingLabel(), rating.description),
            ratings = rating.ratingSummary,
        )

    /**
     * The header name comes from disclaimer, not displayName, which becomes the state title; badge
     * is always null and a logo exists only when logoUrl is set.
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
     * Nullable sections use ?.let so a missing source keeps its state null; ratingInfo's plain let
     * takes a non-null value, so rating is always present.
     */
    override fun createFactory(
        sellerDetails: SellerDetails,
        openUrlClick: (String) -> Unit,
    ): SellerDetailsState.ContentState = SellerDetailsState.ContentState.SuccessState(
        title = sellerDetails.displayName,
        activeSince = sellerDetails.activeSinceLabel,
        sellerInfoState = mapSellerHeader(sellerDetails),
        additionalConditionsLink =
            sellerDetails.additionalConditionsDisclaimer?.let {
                mapBadge(
                    link = it,
                    openUrlClick = openUrlClick,
                )
            },
        aboutState =
            sellerDetails.description?.let {
                mapContact(
                    contact = it,
                )
            },
        responsibilitiesState =
            sellerDetails.sellerResponsibilityInfo?.let {
                mapBrandInfo(
                    responsibilities = it,
                    openUrlClick = openUrlClick,
                )
            },
        ratingState =
            sellerDetails.ratingInfo.let {
                mapRating(
                    rating = it,
                )
            },
        ratingInformationLink =
            mapShippingInfo(
                sellerDetails.sellerReviewsInfo,
                openUrlClick = openUrlClick,
            ),
        companyInfoState =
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
     * Binds a URL to the click handler as a no-argument function, letting Link.UrlLink trigger
     * navigation without holding the URL; as a data class, equality depends on both url and
     * handler.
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
