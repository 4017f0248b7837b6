/*
 * Holds the immutable snapshot that drives the seller details screen. ContentState starts at
 * LoadingState and is replaced wholesale by SuccessState or ErrorState. Callbacks such as
 * onNavigateBack, onRetryClick and UrlLink.onClick travel inside the state, so the UI calls them
 * directly. Lambdas compare by reference, so two states holding different lambda instances are
 * never equal, even when all other fields match.
 */
package com.evsazo.shop.seller

import app.seller.SellerBottomSheetState
import app.styledtext.StyledText
import sellerinfo.SellerInfoState
import seller.rating.SellerRatingState
import section.SectionState

/**
 * Represents the state of [SellerDetailsScreen]. It is an immutable snapshot of a state including each UI
 * component that is part of the state.
 */
data class SellerDetailsState(
    val onNavigateBack: () -> Unit,
    val contentState: ContentState = ContentState.LoadingState
) {

    /**
     * Represents possible state of the content.
     */
    sealed class ContentState {

        /**
         * The data is loading.
         */
        data object LoadingState : ContentState()

        /**
         * Successfully loaded the data
         */
        data class SuccessState(
            val title: String,
            val activeSince: String?,
            val sellerInfoState: SellerInfoState,
            val additionalConditionsLink: Link?,
            val aboutState: AboutState?,
            val responsibilitiesState: ResponsibilitiesState?,
            val ratingState: SellerRatingState,
            val ratingInformationLink: Link,
            val companyInfoState: CompanyInfoState,
            val links: List<Link>
        ) : ContentState() {

            /**
             * Pairs the about section with the sheet it opens, and SuccessState holds it as
             * nullable so the section can be left out.
             */
            data class AboutState(
                val section: SectionState,
                val bottomSheetState: SellerBottomSheetState
            )

            /**
             * Carries a styled description beside the section and its sheet.
             */
            data class ResponsibilitiesState(
                val section: SectionState,
                val description: StyledText,
                val bottomSheetState: SellerBottomSheetState
            )

            /**
             * Each map key is paired with one styled value.
             */
            data class CompanyInfoState(
                val title: String,
                val info: Map<String, StyledText>
            )

            /**
             * Sealed so code that handles a link must cover both kinds, while the shared title
             * lets a mixed list show labels uniformly.
             */
            sealed class Link {
                abstract val title: String

                /**
                 * Clicking runs the stored callback.
                 */
                data class UrlLink(
                    override val title: String,
                    val onClick: () -> Unit
                ) : Link()

                /**
                 * Carries sheet state instead of a callback.
                 */
                data class BottomSheetLink(
                    override val title: String,
                    val bottomSheetState: SellerBottomSheetState
                ) : Link()
            }
        }

        /**
         * Failed to load data.
         */
        data class ErrorState(
            val onRetryClick: () -> Unit
        ) : ContentState()
    }
}
