/*
 * Groups party, title and review data into one view state, and only the party part may be null.
 * PartyState accepts any no-argument function, and OnPartyClick is one such function that is built
 * from stored ids.
 */
package ui.state

import app.collections.ImmutableMap
import party.PartyClickListener

data class TitleBlockState(
    val partyState: PartyState?,
    val titleState: TitleState,
    val reviewState: ReviewState,
) : ViewState() {

    data class TitleState(
        val title: String,
        val maxLines: Int,
        val fontSize: Int,
    )

    /**
     * Only rating is required here.
     */
    data class ReviewState(
        val rating: Float,
        val ratingLabel: String?,
        val reviewCount: Int?,
        val onClick: (() -> Unit)?,
    )

    data class PartyState(
        val title: String,
        val m2Id: String?,
        val onPartyClick: () -> Unit,
    ) {

        // Click handler that forwards the party click together with its analytics context.
        data class OnPartyClick(
            val analyticsContext: ImmutableMap,
            val partyId: String,
            val landingPageUrl: String?,
            val hookId: String?,
            val onPartyClick: PartyClickListener,
        ) : () -> Unit {

            override fun invoke() {
                // Arguments follow openParty's order, which differs from the field order: hookId
                // comes before landingPageUrl.
                onPartyClick.openParty(
                    partyId,
                    hookId,
                    landingPageUrl,
                    analyticsContext
                )
            }
        }
    }
}
