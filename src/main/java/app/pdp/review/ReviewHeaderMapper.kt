/*
 * Turns a nullable TitleBlock into the TitleBlockState that the title block composable draws: an
 * optional party label, the title and a rating row. Only create is public, and each private
 * builder reads one slice of the same TitleBlock. The click callbacks are passed into the state
 * and never called here.
 */
package app.pdp.review

import app.carousel.TitleBlock
import app.collections.immutableMapOf
import party.PartyClickListener
import ui.state.TitleBlockState

class ReviewHeaderMapper {

    private fun createPartyState(
        titleBlock: TitleBlock,
        onPartyClick: PartyClickListener,
    ): TitleBlockState.PartyState? {
        // Despite the local names, partyId becomes the OnPartyClick target and partyLabel becomes
        // the visible label text.
        val distribution = titleBlock.partyId
        val shopName = titleBlock.partyLabel

        // A party label needs both partyId and partyLabel. If either is missing, no party state
        // is built and TitleBlock shows no label.
        return if (distribution != null && shopName != null) {
            // Falls back to an empty map when the block has no click analytics context.
            val analyticsContext = titleBlock.partyClickAnalyticsContext
                ?.let { immutableMapOf(it) }
                ?: immutableMapOf()

            TitleBlockState.PartyState(
                shopName,
                titleBlock.m2IdBrand,
                TitleBlockState.PartyState.OnPartyClick(
                    analyticsContext,
                    distribution,
                    titleBlock.landingPageUrl,
                    titleBlock.m2HookIdBrand,
                    onPartyClick,
                ),
            )
        } else {
            null
        }
    }

    private fun createReviewState(
        titleBlock: TitleBlock,
        onReviewClick: () -> Unit,
    ): TitleBlockState.ReviewState {
        // The click handler is set only when hasRating is true, so a block without a rating gets a
        // rating row with a null onClick.
        return TitleBlockState.ReviewState(
            titleBlock.rating,
            titleBlock.ratingLabel,
            titleBlock.reviewCount,
            if (titleBlock.hasRating)
                onReviewClick
            else null,
        )
    }

    private fun createTitleState(titleBlock: TitleBlock): TitleBlockState.TitleState {
        // A null title becomes an empty string, and both the column count and the size come from
        // titleSize.
        return TitleBlockState.TitleState(
            titleBlock.title.orEmpty(),
            titleBlock.titleSize.columns,
            titleBlock.titleSize.sizeDp
        )
    }

    fun create(
        item: TitleBlock?,
        onReviewClick: () -> Unit,
        onPartyClick: PartyClickListener,
    ): TitleBlockState? {
        // A null item returns null, so the caller has no title block state to draw.
        return item?.let {
            TitleBlockState(
                createPartyState(it, onPartyClick),
                createTitleState(it),
                createReviewState(it, onReviewClick),
            )
        }
    }
}
