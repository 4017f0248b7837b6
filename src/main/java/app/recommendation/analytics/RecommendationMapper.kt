package app.recommendation.analytics

import app.collections.toNewPersistentList
import app.recommendation2.RecommendationState
import app.recommendation2.RecommendationsState
import recommendation.model.Recommendation

class RecommendationMapper {
    fun mapRecommendations(
        recommendations: List<Recommendation>,
        hasExplicitAccess: Boolean
    ): RecommendationsState {
        // Output keeps the input order, and an empty list gives a state with no recommendations.
        return RecommendationsState(
            recommendations = recommendations.map { recommendation ->
                RecommendationState(
                    isBlurred = !hasExplicitAccess && recommendation.isExplicitContent,
                    isExplicit = recommendation.isExplicitContent,
                    id = recommendation.id,
                    title = recommendation.title,
                    description = recommendation.subtitle,
                    link = recommendation.url,
                    imageUrl = recommendation.imageUrl,
                    author = formatAuthorLine(recommendation),
                    explicitImageUrl = recommendation.m2Id,
                    animatedImageUrl = recommendation.m2HookId,
                )
            }.toNewPersistentList()
        )
    }

    private fun formatAuthorLine(recommendation: Recommendation): String {
        return recommendation.title + " " + recommendation.subtitle
    }
}
