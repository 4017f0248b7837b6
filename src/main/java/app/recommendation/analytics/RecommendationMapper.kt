/*
 * Converts domain recommendations into an immutable list of UI states, copying most fields as they
 * are and deriving two: whether to hide the image, and its content description.
 */
package app.recommendation.analytics

import kotlinx.collections.immutable.toPersistentList
import app.recommendation2.RecommendationState
import app.recommendation2.RecommendationsState
import recommendation.model.Recommendation

class RecommendationMapper {
    fun mapRecommendations(
        recommendations: List<Recommendation>,
        hasExplicitAccess: Boolean
    ): RecommendationsState {
        // Items map one to one in input order. The image is hidden only for explicit content when
        // the caller lacks explicit access.
        return RecommendationsState(
            recommendations = recommendations.map { recommendation ->
                RecommendationState(
                    hideExplicitImage = !hasExplicitAccess && recommendation.isExplicitContent,
                    isExplicitContent = recommendation.isExplicitContent,
                    type = recommendation.type,
                    title = recommendation.title,
                    subtitle = recommendation.subtitle,
                    url = recommendation.url,
                    imageUrl = recommendation.imageUrl,
                    imageContentDescription = formatAuthorLine(recommendation),
                    m2Id = recommendation.m2Id,
                    m2HookId = recommendation.m2HookId,
                )
            }.toPersistentList()
        )
    }

    /**
     * Joins title and subtitle with a space, so 'Dune' and 'Frank' become 'Dune Frank'.
     */
    private fun formatAuthorLine(recommendation: Recommendation): String {
        return recommendation.title + " " + recommendation.subtitle
    }
}
