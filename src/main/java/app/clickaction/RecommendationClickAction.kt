/*
 * Passes a clicked index to onClick together with the matching RecommendationState; index must lie
 * within items.
 */
package app.clickaction

import app.recommendation2.RecommendationState

data class RecommendationClickAction(
    private val items: List<RecommendationState>,
    private val onClick: (Int, RecommendationState) -> Unit,
) : (Int) -> Unit {
    override operator fun invoke(index: Int) = onClick(index, items[index])
}
