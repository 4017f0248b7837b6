/*
 * Holds the recommendation cards as one item typed as AdBannerDisplayable.
 */
package app.recommendation2

import kotlinx.collections.immutable.PersistentList
import app.product.list.AdBannerDisplayable

data class RecommendationsState(
    val recommendations: PersistentList<RecommendationState>,
) : AdBannerDisplayable
