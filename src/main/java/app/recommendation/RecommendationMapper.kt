/*
 * Maps a recommendation DetailsResponse into a feed LookCard, returning null when the response has
 * no image and otherwise copying title, id, click measurement and the optional m2 ids.
 */
package app.recommendation

import app.analytics.adobe.toAction
import app.feed.section.LookCard
import com.evsazo.shop.product.detail.data.recommendation.DetailsResponse

class RecommendationMapper {
    fun toRecommendation(response: DetailsResponse): LookCard? {
        val imageUrl = response.image ?: return null

        return LookCard(
            caption = response.title,
            clickMeasurement = response.measurements?.let {
                it.toAction()
            },
            imageUrl = imageUrl,
            lookId = response.id,
            m2ClickHookId = response.m2?.lookCardClickHookId,
            m2Id = response.m2?.id
        )
    }
}
