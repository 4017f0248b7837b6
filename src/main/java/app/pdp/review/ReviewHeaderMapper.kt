package app.pdp.review

import model.TitleBlock
import ui.state.TitleBlockState

internal class ReviewHeaderMapper : ComponentFactory<TitleBlock> {

    private fun createPartyState(
        titleBlock: TitleBlock,
        onPartyClick: kotlin.jvm.functions.Function4,
    ): TitleBlockState.PartyState? {
        val distribution = titleBlock.condition
        val shopName = titleBlock.partyLabel

        // A party label needs both condition and partyLabel. If either is missing, no party state
        // is built and TitleBlock shows no label.
        return if (distribution != null && shopName != null) {
            // Falls back to hl0.a_2.c() when the block has no click analytics context.
            val analyticsContext = titleBlock.partyClickAnalyticsContext
                ?.let { hl0.a_2.f(it) }
                ?: hl0.a_2.c()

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
        return TitleBlockState.ReviewState(
            titleBlock.rating,
            titleBlock.ratingLabel,
            titleBlock.reviewCount,
            if (titleBlock.hasRating())
                onReviewClick
            else null,
        )
    }

    private fun createTitleState(titleBlock: TitleBlock): TitleBlockState.TitleState {
        return TitleBlockState.TitleState(
            titleBlock.title.orEmpty(),
            titleBlock.titleSize.maxLines,
            titleBlock.titleSize.fontSize
        )
    }

    override fun create(
        item: TitleBlock?,
        onReviewClick: () -> Unit,
        onPartyClick: kotlin.jvm.functions.Function4,
    ): TitleBlockState? {
        // A null item yields null, so no title block state is built.
        return item?.let {
            TitleBlockState(
                createPartyState(it, onPartyClick),
                createTitleState(it),
                createReviewState(it, onReviewClick),
            )
        }
    }
}
