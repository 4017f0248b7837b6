/*
 * Converts a look card into an image card state whose click action hands that same look card back
 * to the supplied callback.
 */
package app.pdp.carousel

import app.compose.productcard.ImageCardState
import app.feed.section.LookCard

class LookCardMapper {
    fun map(
        lookCard: LookCard,
        onClick: ((LookCard) -> Unit)
    ): ImageCardState {
        return ImageCardState(
            imageUrl = lookCard.imageUrl,
            caption = lookCard.caption,
            onClick = LookCardClickAction(lookCard, onClick),
            m2Id = lookCard.m2Id
        )
    }

    /**
     * As a data class, two actions compare equal when their card and callback are equal.
     */
    data class LookCardClickAction(val lookCard: LookCard, private val onClick: ((LookCard) -> Unit)) : () -> Unit {
        override fun invoke() {
            onClick(lookCard)
        }
    }
}
